/*
 * Gives typed access to the random-book banner layout. Every factory ends in
 * ViewDataBinding.inflateInternal or the inherited bind, always with
 * R.layout.layout_random_book_banner. The overloads that take no component fill one in from
 * DataBindingUtil.getDefaultComponent().
 */
package com.garvedex.abook.presentation.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvedex.abook.presentation.main.R;

/**
 * Binding for the random-book banner included by fragment_books; it has no variables.
 */
public abstract class LayoutRandomBookBannerBinding extends ViewDataBinding {
  /**
   * Hands the local field count straight to ViewDataBinding; the concrete subclass passes 0, since
   * this layout observes nothing.
   */
  protected LayoutRandomBookBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Forwards to the four-argument form with the default binding component, so both calls build the
   * same binding.
   */
  @NonNull
  public static LayoutRandomBookBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With attachToRoot true the new view is added to root; a null root leaves the view without a
   * parent.
   */
  @Deprecated
  @NonNull
  public static LayoutRandomBookBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutRandomBookBannerBinding>inflateInternal(inflater, R.layout.layout_random_book_banner, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, using the default component.
   */
  @NonNull
  public static LayoutRandomBookBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null root and false make the view come back detached, with no layout params taken from a
   * parent.
   */
  @Deprecated
  @NonNull
  public static LayoutRandomBookBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutRandomBookBannerBinding>inflateInternal(inflater, R.layout.layout_random_book_banner, null, false, component);
  }

  /**
   * Wraps a view that is already inflated instead of creating a new one.
   */
  public static LayoutRandomBookBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only if the view came from layout_random_book_banner, which is the id passed
   * here.
   */
  @Deprecated
  public static LayoutRandomBookBannerBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutRandomBookBannerBinding)bind(component, view, R.layout.layout_random_book_banner);
  }
}
