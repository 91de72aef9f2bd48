/*
 * Data-binding class for the fragment_precious_setting layout, exposing its single ComposeView.
 * The inflate overloads and bind all end in ViewDataBinding helpers with that layout id; the
 * overloads without a component pass DataBindingUtil's default component.
 */
package com.torvato.module_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torvato.module_home.R;

/**
 * Abstract because the binding framework supplies the concrete implementation created by
 * inflateInternal and bind.
 */
public abstract class FragmentPreciousSettingBinding extends ViewDataBinding {
  @NonNull
  public final ComposeView composeview;

  /**
   * Called by that implementation with the view it located in the inflated layout.
   */
  protected FragmentPreciousSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ComposeView composeview) {
    super(_bindingComponent, _root, _localFieldCount);
    this.composeview = composeview;
  }

  /**
   * Follows LayoutInflater semantics: root supplies layout params, and attachToRoot decides
   * whether the view is added to it.
   */
  @NonNull
  public static FragmentPreciousSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentPreciousSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPreciousSettingBinding>inflateInternal(inflater, R.layout.fragment_precious_setting, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root view to a
   * container itself.
   */
  @NonNull
  public static FragmentPreciousSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPreciousSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentPreciousSettingBinding>inflateInternal(inflater, R.layout.fragment_precious_setting, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout instead of inflating a new one.
   */
  public static FragmentPreciousSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPreciousSettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast depends on view having been inflated from fragment_precious_setting, the layout id
    // passed here.
    return (FragmentPreciousSettingBinding) bind(component, view, R.layout.fragment_precious_setting);
  }
}
