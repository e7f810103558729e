/*
 * Declares the three bindable values of the vertical book list item, a Book, a nullable selection
 * flag and a BookClickListener, with getters over their fields and static helpers that inflate or
 * bind the layout. No view fields are exposed here; the implementing class keeps its own view
 * references. The setters are abstract so that an implementation can mark its own dirty bits
 * whenever a value changes.
 */
package com.garvedex.abook.presentation.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvedex.abook.domain.entity.Book;
import com.garvedex.abook.presentation.books.common.BookClickListener;
import com.garvedex.abook.presentation.main.R;

public abstract class ListItemBookVerticalBinding extends ViewDataBinding {
  @Bindable
  protected Book mItem;

  /**
   * Boxed so it can be null; ListItemBookVerticalBindingImpl unboxes a null value as false.
   */
  @Bindable
  protected Boolean mSelectionMode;

  /**
   * ListItemBookVerticalBindingImpl reads this when a click fires, not during binding.
   */
  @Bindable
  protected BookClickListener mClickListener;

  protected ListItemBookVerticalBinding(Object _bindingComponent, View _root, int _localFieldCount
      ) {
    // ListItemBookVerticalBindingImpl passes 0 here, since it observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setItem(@Nullable Book item);

  @Nullable
  public Book getItem() {
    return mItem;
  }

  public abstract void setSelectionMode(@Nullable Boolean selectionMode);

  @Nullable
  public Boolean getSelectionMode() {
    return mSelectionMode;
  }

  public abstract void setClickListener(@Nullable BookClickListener clickListener);

  @Nullable
  public BookClickListener getClickListener() {
    return mClickListener;
  }

  @NonNull
  public static ListItemBookVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemBookVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates list_item_book_vertical under root; the view is attached only if attachToRoot is
    // true.
    return ViewDataBinding.<ListItemBookVerticalBinding>inflateInternal(inflater, R.layout.list_item_book_vertical, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemBookVerticalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemBookVerticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the item view is returned detached.
    return ViewDataBinding.<ListItemBookVerticalBinding>inflateInternal(inflater, R.layout.list_item_book_vertical, null, false, component);
  }

  public static ListItemBookVerticalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemBookVerticalBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Expects a view inflated from list_item_book_vertical; the cast returns it typed as this
    // binding.
    return (ListItemBookVerticalBinding)bind(component, view, R.layout.list_item_book_vertical);
  }
}
