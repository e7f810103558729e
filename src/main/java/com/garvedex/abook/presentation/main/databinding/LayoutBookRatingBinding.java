/*
 * Defines the abstract binding type for the book-rating layout. It exposes the rating bar and two
 * text views as final fields and holds two bindable variables, a BookRatingUI and an Integer rate
 * count. Subclasses apply these variables through the abstract setters. Static inflate and bind
 * factories resolve to R.layout.layout_book_rating, using DataBindingUtil's default component when
 * none is given.
 */
package com.garvedex.abook.presentation.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvedex.abook.presentation.bookInfo.common.BookRatingUI;
import com.garvedex.abook.presentation.main.R;

public abstract class LayoutBookRatingBinding extends ViewDataBinding {
  @NonNull
  public final RatingBar rbRating;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvRateCount;

  @Bindable
  protected BookRatingUI mBookRatingLD;

  /**
   * A boxed Integer, so getRateCount returns null until a count has been set.
   */
  @Bindable
  protected Integer mRateCount;

  /**
   * The views are assigned once here and stay final for the life of the binding.
   */
  protected LayoutBookRatingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RatingBar rbRating, TextView tvRate, TextView tvRateCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rbRating = rbRating;
    this.tvRate = tvRate;
    this.tvRateCount = tvRateCount;
  }

  /**
   * Subclasses must store the value in mBookRatingLD for getBookRatingLD to return it. The same
   * rule applies to setRateCount and mRateCount.
   */
  public abstract void setBookRatingLD(@Nullable BookRatingUI bookRatingLD);

  @Nullable
  public BookRatingUI getBookRatingLD() {
    return mBookRatingLD;
  }

  public abstract void setRateCount(@Nullable Integer rateCount);

  @Nullable
  public Integer getRateCount() {
    return mRateCount;
  }

  @NonNull
  public static LayoutBookRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBookRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. attachToRoot decides whether the inflated view is added to root.
    return ViewDataBinding.<LayoutBookRatingBinding>inflateInternal(inflater, R.layout.layout_book_rating, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBookRatingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBookRatingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the root view
    // itself.
    return ViewDataBinding.<LayoutBookRatingBinding>inflateInternal(inflater, R.layout.layout_book_rating, null, false, component);
  }

  public static LayoutBookRatingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBookRatingBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view. The layout id tells the lookup which binding implementation
    // to create.
    return (LayoutBookRatingBinding)bind(component, view, R.layout.layout_book_rating);
  }
}
