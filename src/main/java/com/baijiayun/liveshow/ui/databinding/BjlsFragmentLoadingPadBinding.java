/*
 * Data-binding base class for the layout bjls_fragment_loading_pad. The constructor fills fields
 * for its back image, progress bar and tech-support container. It also holds a bindable
 * LoadingPadFragment variable whose setter a generated subclass implements. The static inflate and
 * bind helpers delegate to ViewDataBinding, using either DataBindingUtil's default component or
 * one passed in.
 */
package com.baijiayun.liveshow.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.baijiayun.liveshow.ui.R;
import com.baijiayun.liveshow.ui.loading.LoadingPadFragment;

public abstract class BjlsFragmentLoadingPadBinding extends ViewDataBinding {
  @NonNull
  public final ImageView fragmentLoadingBack;

  @NonNull
  public final ProgressBar fragmentLoadingPb;

  @NonNull
  public final LinearLayout tvFragmentLoadingTechSupport;

  @Bindable
  protected LoadingPadFragment mLoadingFragment;

  protected BjlsFragmentLoadingPadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView fragmentLoadingBack, ProgressBar fragmentLoadingPb,
      LinearLayout tvFragmentLoadingTechSupport) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentLoadingBack = fragmentLoadingBack;
    this.fragmentLoadingPb = fragmentLoadingPb;
    this.tvFragmentLoadingTechSupport = tvFragmentLoadingTechSupport;
  }

  public abstract void setLoadingFragment(@Nullable LoadingPadFragment loadingFragment);

  @Nullable
  public LoadingPadFragment getLoadingFragment() {
    return mLoadingFragment;
  }

  @NonNull
  public static BjlsFragmentLoadingPadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BjlsFragmentLoadingPadBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by resource id and returns the binding created for it.
    return ViewDataBinding.<BjlsFragmentLoadingPadBinding>inflateInternal(inflater, R.layout.bjls_fragment_loading_pad, root, attachToRoot, component);
  }

  @NonNull
  public static BjlsFragmentLoadingPadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BjlsFragmentLoadingPadBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the root element's XML layout params are not applied until the caller adds
    // the view somewhere.
    return ViewDataBinding.<BjlsFragmentLoadingPadBinding>inflateInternal(inflater, R.layout.bjls_fragment_loading_pad, null, false, component);
  }

  public static BjlsFragmentLoadingPadBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BjlsFragmentLoadingPadBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated bjls_fragment_loading_pad; the cast relies on bind
    // creating this layout's binding class.
    return (BjlsFragmentLoadingPadBinding)bind(component, view, R.layout.bjls_fragment_loading_pad);
  }
}
