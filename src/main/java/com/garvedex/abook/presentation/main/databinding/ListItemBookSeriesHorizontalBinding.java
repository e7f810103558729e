/*
 * Declares the views of the horizontal book-series list item, a cover image plus author and title
 * text, along with a bindable BookSeries and static helpers that inflate or bind that layout.
 * Subclasses implement setSeries, and getSeries returns mSeries as it stands. The overloads
 * without a component fill in DataBindingUtil's default component and delegate to the overload
 * that takes one.
 */
package com.garvedex.abook.presentation.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvedex.abook.domain.entity.errors.BookSeries;
import com.garvedex.abook.presentation.main.R;

public abstract class ListItemBookSeriesHorizontalBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBookImage;

  @NonNull
  public final TextView tvBookAuthor;

  @NonNull
  public final TextView tvBookTitle;

  @Bindable
  protected BookSeries mSeries;

  protected ListItemBookSeriesHorizontalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivBookImage, TextView tvBookAuthor,
      TextView tvBookTitle) {
    // _localFieldCount tells the superclass how many observable fields it has to track for this
    // binding.
    super(_bindingComponent, _root, _localFieldCount);
    this.ivBookImage = ivBookImage;
    this.tvBookAuthor = tvBookAuthor;
    this.tvBookTitle = tvBookTitle;
  }

  public abstract void setSeries(@Nullable BookSeries series);

  @Nullable
  public BookSeries getSeries() {
    return mSeries;
  }

  @NonNull
  public static ListItemBookSeriesHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemBookSeriesHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the series layout under root and attaches it only when attachToRoot
    // is true.
    return ViewDataBinding.<ListItemBookSeriesHorizontalBinding>inflateInternal(inflater, R.layout.list_item_book_series_horizontal, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemBookSeriesHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemBookSeriesHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the view comes back unattached and without layout params from a
    // parent.
    return ViewDataBinding.<ListItemBookSeriesHorizontalBinding>inflateInternal(inflater, R.layout.list_item_book_series_horizontal, null, false, component);
  }

  public static ListItemBookSeriesHorizontalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemBookSeriesHorizontalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds to a view that is already inflated; the cast assumes that view came from
    // list_item_book_series_horizontal.
    return (ListItemBookSeriesHorizontalBinding)bind(component, view, R.layout.list_item_book_series_horizontal);
  }
}
