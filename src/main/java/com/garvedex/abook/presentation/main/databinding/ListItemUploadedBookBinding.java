/*
 * Declares the bindable book and click-listener variables of the list_item_uploaded_book layout,
 * plus the static ways to get a binding for it; the Impl subclass implements the setters and does
 * the view work. Every inflate overload ends in inflateInternal with that layout id, and the
 * overloads that take no component pass DataBindingUtil's default one.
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

/**
 * Binding for the subscription tile at the end of the downloads row.
 */
public abstract class ListItemUploadedBookBinding extends ViewDataBinding {
  @Bindable
  protected BookClickListener mClickListener;

  @Bindable
  protected Book mItem;

  /**
   * _localFieldCount is the number of observable fields the subclass watches;
   * ListItemUploadedBookBindingImpl passes 0.
   */
  protected ListItemUploadedBookBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setClickListener(@Nullable BookClickListener clickListener);

  @Nullable
  public BookClickListener getClickListener() {
    return mClickListener;
  }

  public abstract void setItem(@Nullable Book item);

  @Nullable
  public Book getItem() {
    return mItem;
  }

  @NonNull
  public static ListItemUploadedBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemUploadedBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemUploadedBookBinding>inflateInternal(inflater, R.layout.list_item_uploaded_book, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the root to a container
   * itself.
   */
  @NonNull
  public static ListItemUploadedBookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemUploadedBookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemUploadedBookBinding>inflateInternal(inflater, R.layout.list_item_uploaded_book, null, false, component);
  }

  /**
   * Binds a view that was already inflated from list_item_uploaded_book; the cast expects the
   * layout id to resolve to this binding type.
   */
  public static ListItemUploadedBookBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemUploadedBookBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemUploadedBookBinding)bind(component, view, R.layout.list_item_uploaded_book);
  }
}
