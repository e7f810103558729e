/*
 * Abstract binding for a horizontal book list item. It exposes the card view and holds three
 * bindable variables, a click listener, a Book and a selection-mode flag, each with a getter. The
 * setters are abstract, so a subclass stores each value and updates the views. The static inflate
 * and bind methods create an instance for R.layout.list_item_book_horizontal, by inflation or from
 * an existing view.
 */
package com.garvedex.abook.presentation.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvedex.abook.domain.entity.Book;
import com.garvedex.abook.presentation.books.common.BookClickListener;
import com.garvedex.abook.presentation.main.R;

public abstract class ListItemBookHorizontalBinding extends ViewDataBinding {
  @NonNull
  public final CardView bCard;

  @Bindable
  protected BookClickListener mClickListener;

  @Bindable
  protected Book mItem;

  /**
   * A boxed Boolean, so it can be null as well as true or false, and stays null until set.
   */
  @Bindable
  protected Boolean mSelectionMode;

  /**
   * Only the card is passed in and exposed; the layout's other views are not fields of this class.
   */
  protected ListItemBookHorizontalBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView bCard) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bCard = bCard;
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

  /**
   * An implementation is expected to store the value and schedule a rebind; assigning the field
   * alone does not update the views.
   */
  public abstract void setSelectionMode(@Nullable Boolean selectionMode);

  @Nullable
  public Boolean getSelectionMode() {
    return mSelectionMode;
  }

  @NonNull
  public static ListItemBookHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent set on DataBindingUtil, which may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemBookHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemBookHorizontalBinding>inflateInternal(inflater, R.layout.list_item_book_horizontal, root, attachToRoot, component);
  }

  @NonNull
  public static ListItemBookHorizontalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListItemBookHorizontalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout params are ignored until the view is attached.
    return ViewDataBinding.<ListItemBookHorizontalBinding>inflateInternal(inflater, R.layout.list_item_book_horizontal, null, false, component);
  }

  public static ListItemBookHorizontalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemBookHorizontalBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from list_item_book_horizontal.
    return (ListItemBookHorizontalBinding)bind(component, view, R.layout.list_item_book_horizontal);
  }
}
