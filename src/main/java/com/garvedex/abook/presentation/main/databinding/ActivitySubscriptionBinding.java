/*
 * Typed access to the views of the activity_subscription layout and to its bound view model. The
 * constructor takes the views already found in the layout. The static inflate methods create the
 * layout and bind it, and bind attaches to a view that already exists; each uses the default
 * binding component unless one is passed. setViewModel is abstract, so a subclass stores the model
 * and refreshes the bound views.
 */
package com.garvedex.abook.presentation.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.garvedex.abook.presentation.main.R;
import com.garvedex.abook.presentation.subscription.SubscriptionContract;

public abstract class ActivitySubscriptionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton btBack;

  @NonNull
  public final MaterialButton btSubscribePerMonth;

  @NonNull
  public final MaterialButton btSubscribePerYear;

  /**
   * May be null, unlike the other views, so check it before use.
   */
  @Nullable
  public final AppCompatImageView ivHeadset;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  @NonNull
  public final TextView tvMainTitle;

  @NonNull
  public final TextView tvSecondTitle;

  /**
   * Set through setViewModel; getViewModel returns it and gives null until one is set.
   */
  @Bindable
  protected SubscriptionContract.ViewModel mViewModel;

  protected ActivitySubscriptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton btBack, MaterialButton btSubscribePerMonth,
      MaterialButton btSubscribePerYear, AppCompatImageView ivHeadset,
      AppCompatTextView toolbarTitle, TextView tvMainTitle, TextView tvSecondTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btBack = btBack;
    this.btSubscribePerMonth = btSubscribePerMonth;
    this.btSubscribePerYear = btSubscribePerYear;
    this.ivHeadset = ivHeadset;
    this.toolbarTitle = toolbarTitle;
    this.tvMainTitle = tvMainTitle;
    this.tvSecondTitle = tvSecondTitle;
  }

  public abstract void setViewModel(@Nullable SubscriptionContract.ViewModel viewModel);

  @Nullable
  public SubscriptionContract.ViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes on DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_subscription, into root when attachToRoot is true.
    return ViewDataBinding.<ActivitySubscriptionBinding>inflateInternal(inflater, R.layout.activity_subscription, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached, so the caller adds the root view itself.
    return ViewDataBinding.<ActivitySubscriptionBinding>inflateInternal(inflater, R.layout.activity_subscription, null, false, component);
  }

  public static ActivitySubscriptionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySubscriptionBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an activity_subscription layout for the cast to hold.
    return (ActivitySubscriptionBinding)bind(component, view, R.layout.activity_subscription);
  }
}
