/*
 * Declares the views of the vertical book-series list item, a cover image plus author and title
 * text, along with a bindable BookSeries and static helpers that inflate or bind that layout.
 * setSeries is abstract and left to subclasses, while getSeries reads mSeries directly. Each
 * overload without a component passes DataBindingUtil's default component to the overload that
 * takes one.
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

public abstract class ListItemBookSeriesVerticalBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView ivBookImage;

  @NonNull
  public final TextView tvBookAuthor;

  @NonNull
  public final TextView tvBookTitle;

  @Bindable
  protected BookSeries mSeries;

  protected ListItemBookSeriesVerticalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView ivBookImage, TextView tvBookAuthor,
      TextView tvBookTitle) {
    // The superclass uses _localFieldCount to size its tracking of observable fields.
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
  public static ListItemBookSeriesVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemBookSeriesVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates list_item_book_series_vertical under root; the view is attached only when
    // attachToRoot is true.
    return ViewDataBinding.<ListItemBookSeriesVerticalBinding>inflateInternal(inflater, R.layout.list_item_book_series_vertical, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemBookSeriesVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemBookSeriesVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned view is detached and gets no parent
    // layout params.
    return ViewDataBinding.<ListItemBookSeriesVerticalBinding>inflateInternal(inflater, R.layout.list_item_book_series_vertical, null, false, component);
  }

  public static ListItemBookSeriesVerticalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemBookSeriesVerticalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Wraps an existing view; the cast expects the view to have been inflated from
    // list_item_book_series_vertical.
    return (ListItemBookSeriesVerticalBinding)bind(component, view, R.layout.list_item_book_series_vertical);
  }
}
