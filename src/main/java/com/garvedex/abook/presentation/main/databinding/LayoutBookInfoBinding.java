/*
 * Defines the abstract binding type for the book-info layout. It exposes its eight views as final
 * fields, holds the BookPlayerContract.ViewModel variable, and provides static inflate and bind
 * factories. Every factory resolves to R.layout.layout_book_info through ViewDataBinding.
 * Overloads without a component argument pass DataBindingUtil's default component. Subclasses
 * implement setViewModel and must store the value in mViewModel for getViewModel to return it.
 */
package com.garvedex.abook.presentation.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvedex.abook.presentation.bookInfo_v2.BookPlayerContract;
import com.garvedex.abook.presentation.main.R;

public abstract class LayoutBookInfoBinding extends ViewDataBinding {
  @NonNull
  public final Guideline guiCenter;

  @NonNull
  public final NestedScrollView svBookDescription;

  @NonNull
  public final TextView tvAuthor;

  @NonNull
  public final TextView tvBookDescription;

  @NonNull
  public final TextView tvBookDuration;

  @NonNull
  public final TextView tvBookGenre;

  @NonNull
  public final TextView tvBookSeries;

  @NonNull
  public final TextView tvReader;

  @Bindable
  protected BookPlayerContract.ViewModel mViewModel;

  protected LayoutBookInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Guideline guiCenter, NestedScrollView svBookDescription, TextView tvAuthor,
      TextView tvBookDescription, TextView tvBookDuration, TextView tvBookGenre,
      TextView tvBookSeries, TextView tvReader) {
    // _localFieldCount is how many observables the subclass tracks by local id.
    // LayoutBookInfoBindingImpl passes 1, for the book LiveData.
    super(_bindingComponent, _root, _localFieldCount);
    this.guiCenter = guiCenter;
    this.svBookDescription = svBookDescription;
    this.tvAuthor = tvAuthor;
    this.tvBookDescription = tvBookDescription;
    this.tvBookDuration = tvBookDuration;
    this.tvBookGenre = tvBookGenre;
    this.tvBookSeries = tvBookSeries;
    this.tvReader = tvReader;
  }

  public abstract void setViewModel(@Nullable BookPlayerContract.ViewModel viewModel);

  @Nullable
  public BookPlayerContract.ViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static LayoutBookInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBookInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root may be null. attachToRoot decides whether the inflated view is added to root or only
    // uses it for layout parameters.
    return ViewDataBinding.<LayoutBookInfoBinding>inflateInternal(inflater, R.layout.layout_book_info, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutBookInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutBookInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // somewhere itself.
    return ViewDataBinding.<LayoutBookInfoBinding>inflateInternal(inflater, R.layout.layout_book_info, null, false, component);
  }

  public static LayoutBookInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutBookInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that is already inflated. The layout id tells the lookup which binding
    // implementation to create for it.
    return (LayoutBookInfoBinding)bind(component, view, R.layout.layout_book_info);
  }
}
