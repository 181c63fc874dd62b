/*
 * Binding for the PPT menu layout. It holds one final reference per view with an id, the bindable
 * PPTViewModel, and a static inflate that builds the binding through the data-binding runtime.
 * This abstract class only stores what the concrete subclass passes to its constructor; that
 * subclass also implements setPptviewmodel. inflate looks up the concrete type by layout id
 * through the registered mappers, here the one that checks the root tag. Callers reach views
 * directly, as the activity does with switchCdnIv.
 */
package com.baijiayun.live.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baijiayun.live.ui.R;
import com.baijiayun.live.ui.pptpanel.PPTViewModel;
import com.baijiayun.live.ui.widget.DragLayout;
import com.baijiayun.liveuibase.widgets.common.CheckImageView;
import com.baijiayun.liveuibase.widgets.common.ProgressCircleView;

/**
 * Data-binding class for bjy_layout_ppt_menu. The concrete subclass fills the view fields and reacts to
 * setPptviewmodel.
 */
public abstract class BjyLayoutPptMenuBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView bonusPointsIv;
  /**
   * The pen, mark, graph and word entries each come as a CheckImageView, a RelativeLayout
   * container and a preview View. ciLaser, ciSelect and ciPenClear have only the CheckImageView.
   */
  @NonNull
  public final CheckImageView ciGraph;
  @NonNull
  public final RelativeLayout ciGraphContainer;
  @NonNull
  public final View ciGraphPreview;
  @NonNull
  public final CheckImageView ciLaser;
  @NonNull
  public final CheckImageView ciMark;
  @NonNull
  public final RelativeLayout ciMarkContainer;
  @NonNull
  public final View ciMarkPreview;
  @NonNull
  public final CheckImageView ciPen;
  @NonNull
  public final CheckImageView ciPenClear;
  @NonNull
  public final RelativeLayout ciPenContainer;
  @NonNull
  public final View ciPenPreview;
  @NonNull
  public final CheckImageView ciSelect;
  @NonNull
  public final CheckImageView ciWord;
  @NonNull
  public final RelativeLayout ciWordContainer;
  @NonNull
  public final View ciWordPreview;
  @NonNull
  public final AppCompatImageView doubleTeacherClassChangeIv;
  @NonNull
  public final AppCompatImageView ivAsCameraStatus;
  @NonNull
  public final ImageView ivEyeCare;
  @NonNull
  public final ImageView ivFullScreen;
  @NonNull
  public final ImageView ivHandsUpImg;
  @NonNull
  public final ImageView ivNotice;
  @NonNull
  public final ImageView ivOperatePPT;
  @NonNull
  public final CheckImageView ivPPTAuth;
  @NonNull
  public final ImageView ivQa;
  @NonNull
  public final AppCompatImageView ivStudentHomeworkEntry;
  @NonNull
  public final CheckImageView ivToolBox;
  @NonNull
  public final ConstraintLayout leftContainer;
  @NonNull
  public final DragLayout llPenMenu;
  @NonNull
  public final ConstraintLayout mediaContainer;
  @NonNull
  public final ImageView menuExpandIv;
  @NonNull
  public final ConstraintLayout qaContainer;
  @NonNull
  public final ConstraintLayout rightContainer;
  @NonNull
  public final RelativeLayout rlSpeakWrapper;
  /**
   * The activity sets this view's click listener directly to open the line-switch dialog.
   */
  @NonNull
  public final AppCompatImageView switchCdnIv;
  /**
   * tvAudio, tvSpeakApply and tvVideo are CheckedTextViews, so each carries a checked state as
   * well as its text.
   */
  @NonNull
  public final CheckedTextView tvAudio;
  @NonNull
  public final ProgressCircleView tvCountDown;
  @NonNull
  public final TextView tvHandsUpCount;
  @NonNull
  public final AppCompatImageView tvPPTFiles;
  @NonNull
  public final TextView tvQaTip;
  @NonNull
  public final CheckedTextView tvSpeakApply;
  @NonNull
  public final CheckedTextView tvVideo;
  @NonNull
  public final AppCompatImageView videoMenuIv;
  @NonNull
  public final View viewRollCallGoing;
  @NonNull
  public final RelativeLayout writingboardBleContainer;
  @NonNull
  public final ImageView writingboardBleIcon;
  @NonNull
  public final ProgressCircleView writingboardBleProgress;

  @Bindable
  protected PPTViewModel mPptviewmodel;

  /**
   * The argument order must match the subclass's super call one for one. Several parameters share
   * a type, such as the CheckImageViews, so a swap would still compile but bind the wrong view.
   */
  protected BjyLayoutPptMenuBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView bonusPointsIv, CheckImageView ciGraph, RelativeLayout ciGraphContainer,
      View ciGraphPreview, CheckImageView ciLaser, CheckImageView ciMark,
      RelativeLayout ciMarkContainer, View ciMarkPreview, CheckImageView ciPen,
      CheckImageView ciPenClear, RelativeLayout ciPenContainer, View ciPenPreview,
      CheckImageView ciSelect, CheckImageView ciWord, RelativeLayout ciWordContainer,
      View ciWordPreview, AppCompatImageView doubleTeacherClassChangeIv, AppCompatImageView ivAsCameraStatus,
      ImageView ivEyeCare, ImageView ivFullScreen, ImageView ivHandsUpImg,
      ImageView ivNotice, ImageView ivOperatePPT, CheckImageView ivPPTAuth,
      ImageView ivQa, AppCompatImageView ivStudentHomeworkEntry, CheckImageView ivToolBox,
      ConstraintLayout leftContainer, DragLayout llPenMenu, ConstraintLayout mediaContainer,
      ImageView menuExpandIv, ConstraintLayout qaContainer, ConstraintLayout rightContainer,
      RelativeLayout rlSpeakWrapper, AppCompatImageView switchCdnIv, CheckedTextView tvAudio,
      ProgressCircleView tvCountDown, TextView tvHandsUpCount, AppCompatImageView tvPPTFiles,
      TextView tvQaTip, CheckedTextView tvSpeakApply, CheckedTextView tvVideo,
      AppCompatImageView videoMenuIv, View viewRollCallGoing, RelativeLayout writingboardBleContainer,
      ImageView writingboardBleIcon, ProgressCircleView writingboardBleProgress) {
    // ViewDataBinding sizes its tracking of observed local fields from _localFieldCount.
    super(_bindingComponent, _root, _localFieldCount);
    this.bonusPointsIv = bonusPointsIv;
    this.ciGraph = ciGraph;
    this.ciGraphContainer = ciGraphContainer;
    this.ciGraphPreview = ciGraphPreview;
    this.ciLaser = ciLaser;
    this.ciMark = ciMark;
    this.ciMarkContainer = ciMarkContainer;
    this.ciMarkPreview = ciMarkPreview;
    this.ciPen = ciPen;
    this.ciPenClear = ciPenClear;
    this.ciPenContainer = ciPenContainer;
    this.ciPenPreview = ciPenPreview;
    this.ciSelect = ciSelect;
    this.ciWord = ciWord;
    this.ciWordContainer = ciWordContainer;
    this.ciWordPreview = ciWordPreview;
    this.doubleTeacherClassChangeIv = doubleTeacherClassChangeIv;
    this.ivAsCameraStatus = ivAsCameraStatus;
    this.ivEyeCare = ivEyeCare;
    this.ivFullScreen = ivFullScreen;
    this.ivHandsUpImg = ivHandsUpImg;
    this.ivNotice = ivNotice;
    this.ivOperatePPT = ivOperatePPT;
    this.ivPPTAuth = ivPPTAuth;
    this.ivQa = ivQa;
    this.ivStudentHomeworkEntry = ivStudentHomeworkEntry;
    this.ivToolBox = ivToolBox;
    this.leftContainer = leftContainer;
    this.llPenMenu = llPenMenu;
    this.mediaContainer = mediaContainer;
    this.menuExpandIv = menuExpandIv;
    this.qaContainer = qaContainer;
    this.rightContainer = rightContainer;
    this.rlSpeakWrapper = rlSpeakWrapper;
    this.switchCdnIv = switchCdnIv;
    this.tvAudio = tvAudio;
    this.tvCountDown = tvCountDown;
    this.tvHandsUpCount = tvHandsUpCount;
    this.tvPPTFiles = tvPPTFiles;
    this.tvQaTip = tvQaTip;
    this.tvSpeakApply = tvSpeakApply;
    this.tvVideo = tvVideo;
    this.videoMenuIv = videoMenuIv;
    this.viewRollCallGoing = viewRollCallGoing;
    this.writingboardBleContainer = writingboardBleContainer;
    this.writingboardBleIcon = writingboardBleIcon;
    this.writingboardBleProgress = writingboardBleProgress;
  }

  public abstract void setPptviewmodel(@Nullable PPTViewModel pptviewmodel);
  /**
   * Inflates without a parent and without attaching, using the default binding component; the
   * caller then adds the root, as the activity does with setContentView.
   */
  @NonNull
  public static BjyLayoutPptMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return ViewDataBinding.<BjyLayoutPptMenuBinding>inflateInternal(inflater, R.layout.bjy_layout_ppt_menu, null, false, DataBindingUtil.getDefaultComponent());
  }
}
