/*
 * Typed access to the views and bound values of one bookmark row in R.layout.list_item_bookmark.
 * Callers get an instance from inflate or bind. They then hand it a Bookmark, a selection-mode
 * flag and a BookmarkClickListener through the abstract setters, which a concrete subclass
 * implements. The six view fields are fixed once in the constructor. The three protected m-fields
 * hold the current bound values, and the getters read them back.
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

import com.garvedex.abook.presentation.main.R;

/**
 * Binding for R.layout.list_item_bookmark: one bookmark card with its selection overlays.
 */
public abstract class ListItemBookmarkBinding extends ViewDataBinding {

    /**
     * Final and non-null: the constructor stores the view it is given and nothing reassigns it, so
     * a holder can keep the reference for the binding's lifetime.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivBookImage;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivCheckedIcon;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivSelectedBackground;

    @NonNull
    public final android.widget.TextView tvBookName;

    @NonNull
    public final android.widget.TextView tvTime;

    @NonNull
    public final android.widget.TextView tvUserComment;

    /**
     * Current bookmark; null until setItem is called, and getItem returns it unchanged.
     */
    @Bindable
    protected com.garvedex.abook.domain.entity.Bookmark mItem;

    /**
     * Boxed, so it can be null when no mode has been set; code reading it must handle null as well
     * as true and false.
     */
    @Bindable
    protected java.lang.Boolean mSelectionMode;

    /**
     * Listener kept for the row's click handling; null means none has been set.
     */
    @Bindable
    protected com.garvedex.abook.presentation.bookmarks.common.BookmarkClickListener mClickListener;

    /**
     * Passes the binding component, root view and count of observed local fields up to
     * ViewDataBinding, then keeps each view reference.
     */
    protected ListItemBookmarkBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView ivBookImage
        , androidx.appcompat.widget.AppCompatImageView ivCheckedIcon
        , androidx.appcompat.widget.AppCompatImageView ivSelectedBackground
        , android.widget.TextView tvBookName
        , android.widget.TextView tvTime
        , android.widget.TextView tvUserComment
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBookImage = ivBookImage;
        this.ivCheckedIcon = ivCheckedIcon;
        this.ivSelectedBackground = ivSelectedBackground;
        this.tvBookName = tvBookName;
        this.tvTime = tvTime;
        this.tvUserComment = tvUserComment;
    }

    /**
     * Abstract; getItem reads mItem, so the implementing class is where that field gets assigned.
     */
    public abstract void setItem(@Nullable com.garvedex.abook.domain.entity.Bookmark Item);

    @Nullable
    public com.garvedex.abook.domain.entity.Bookmark getItem() {
        return mItem;
    }

    public abstract void setSelectionMode(@Nullable java.lang.Boolean SelectionMode);

    @Nullable
    public java.lang.Boolean getSelectionMode() {
        return mSelectionMode;
    }

    public abstract void setClickListener(@Nullable com.garvedex.abook.presentation.bookmarks.common.BookmarkClickListener ClickListener);

    @Nullable
    public com.garvedex.abook.presentation.bookmarks.common.BookmarkClickListener getClickListener() {
        return mClickListener;
    }

    /**
     * Uses DataBindingUtil's default component. With attachToRoot false the row takes root's
     * layout params but is not added to it, the usual choice for an adapter item.
     */
    @NonNull
    public static ListItemBookmarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemBookmarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ListItemBookmarkBinding>inflateInternal(inflater, R.layout.list_item_bookmark, root, attachToRoot, component);
    }

    /**
     * No parent is passed, so the inflated row gets no layout params from a container.
     */
    @NonNull
    public static ListItemBookmarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemBookmarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ListItemBookmarkBinding>inflateInternal(inflater, R.layout.list_item_bookmark, null, false, component);
    }

    /**
     * The view should be the root of an inflated list_item_bookmark; the base class's result is
     * cast to this type.
     */
    public static ListItemBookmarkBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemBookmarkBinding bind(@NonNull View view, @Nullable Object component) {
        return (ListItemBookmarkBinding)bind(component, view, R.layout.list_item_bookmark);
    }
}
