/*
 * Typed handle for one row of R.layout.list_item_reading_now_book, built around a single BookView.
 * It keeps a Book, a selection-mode flag and a BookClickListener in protected fields.
 * ListItemReadingNowBookBindingImpl implements the abstract setters by marking dirty bits and
 * requesting a rebind. The bookView field lets the holder change the view directly, outside the
 * bound values.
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
import com.garvedex.abook.views.book.BookView;

/**
 * Binding for a book others are listening to now; the holder sets the listener count on bookView.
 */
public abstract class ListItemReadingNowBookBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor; the implementation passes the view found at bindings index
   * 1, with the CardView root at index 0.
   */
  @NonNull
  public final BookView bookView;

  @Bindable
  protected BookClickListener mClickListener;

  /**
   * Null until setItem runs; the implementation then shows null title and names, zero time and no
   * favourite.
   */
  @Bindable
  protected Book mItem;

  /**
   * Boxed, so it can be null; the implementation unboxes null as false before calling
   * setBvSelected.
   */
  @Bindable
  protected Boolean mSelectionMode;

  protected ListItemReadingNowBookBinding(Object _bindingComponent, View _root,
      int _localFieldCount, BookView bookView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bookView = bookView;
  }

  public abstract void setClickListener(@Nullable BookClickListener clickListener);

  @Nullable
  public BookClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Abstract; the implementation stores mItem, sets dirty bit 0x1 and requests a rebind.
   */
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

  /**
   * Uses the default binding component; attachToRoot false returns the row detached, ready for an
   * adapter.
   */
  @NonNull
  public static ListItemReadingNowBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemReadingNowBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemReadingNowBookBinding>inflateInternal(inflater, R.layout.list_item_reading_now_book, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the row has no container layout params.
   */
  @NonNull
  public static ListItemReadingNowBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemReadingNowBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemReadingNowBookBinding>inflateInternal(inflater, R.layout.list_item_reading_now_book, null, false, component);
  }

  /**
   * Wraps an existing list_item_reading_now_book root and casts the base class's result to this
   * type.
   */
  public static ListItemReadingNowBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemReadingNowBookBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemReadingNowBookBinding)bind(component, view, R.layout.list_item_reading_now_book);
  }
}
