/*
 * Data-binding base class for the layout bjls_fragment_pad_error. Its constructor stores one image
 * view and five text views from the layout. It holds three bindable variables: checkUnique,
 * errorModel and errorFragment. Their getters return the stored value, and their abstract setters
 * are left to a generated subclass. The static inflate and bind helpers delegate to
 * ViewDataBinding, using either DataBindingUtil's default component or one supplied by the caller.
 */
package com.baijiayun.liveshow.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baijiayun.liveshow.ui.R;
import com.baijiayun.liveshow.ui.error.ErrorFragmentModel;
import com.baijiayun.liveshow.ui.error.ErrorPadFragment;

public abstract class BjlsFragmentPadErrorBinding extends ViewDataBinding {
  @NonNull
  public final ImageView fragmentErrorBack;

  @NonNull
  public final TextView fragmentErrorReason;

  @NonNull
  public final TextView fragmentErrorRetry;

  @NonNull
  public final TextView fragmentErrorSuggestion;

  @NonNull
  public final TextView fragmentErrorTitle;

  @NonNull
  public final TextView tvLogo;

  /**
   * A boxed Boolean, so null (before any set) is a state distinct from false.
   */
  @Bindable
  protected Boolean mCheckUnique;

  /**
   * Both stay null until written through the abstract setters below.
   */
  @Bindable
  protected ErrorFragmentModel mErrorModel;

  @Bindable
  protected ErrorPadFragment mErrorFragment;

  /**
   * The views arrive positionally, so a subclass must pass them in exactly this parameter order.
   */
  protected BjlsFragmentPadErrorBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView fragmentErrorBack, TextView fragmentErrorReason, TextView fragmentErrorRetry,
      TextView fragmentErrorSuggestion, TextView fragmentErrorTitle, TextView tvLogo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentErrorBack = fragmentErrorBack;
    this.fragmentErrorReason = fragmentErrorReason;
    this.fragmentErrorRetry = fragmentErrorRetry;
    this.fragmentErrorSuggestion = fragmentErrorSuggestion;
    this.fragmentErrorTitle = fragmentErrorTitle;
    this.tvLogo = tvLogo;
  }

  /**
   * getCheckUnique returns the field that an implementation of this setter writes.
   */
  public abstract void setCheckUnique(@Nullable Boolean checkUnique);

  @Nullable
  public Boolean getCheckUnique() {
    return mCheckUnique;
  }

  public abstract void setErrorModel(@Nullable ErrorFragmentModel errorModel);

  @Nullable
  public ErrorFragmentModel getErrorModel() {
    return mErrorModel;
  }

  public abstract void setErrorFragment(@Nullable ErrorPadFragment errorFragment);

  @Nullable
  public ErrorPadFragment getErrorFragment() {
    return mErrorFragment;
  }

  @NonNull
  public static BjlsFragmentPadErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BjlsFragmentPadErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates bjls_fragment_pad_error and returns the binding created for that layout.
    return ViewDataBinding.<BjlsFragmentPadErrorBinding>inflateInternal(inflater, R.layout.bjls_fragment_pad_error, root, attachToRoot, component);
  }

  @NonNull
  public static BjlsFragmentPadErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BjlsFragmentPadErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent and without attaching, so the caller adds the root view itself.
    return ViewDataBinding.<BjlsFragmentPadErrorBinding>inflateInternal(inflater, R.layout.bjls_fragment_pad_error, null, false, component);
  }

  public static BjlsFragmentPadErrorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BjlsFragmentPadErrorBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated bjls_fragment_pad_error; the cast relies on bind
    // returning this layout's binding class.
    return (BjlsFragmentPadErrorBinding)bind(component, view, R.layout.bjls_fragment_pad_error);
  }
}
