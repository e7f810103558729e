/*
 * Typed handle for one reader card from R.layout.list_item_reader, holding a Reader and a
 * ReaderClickListener. Instances come from inflate or bind. The concrete subclass implements the
 * two setters, and the getters only return the protected fields. Unlike the book rows, there is no
 * selection-mode value here.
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
 * Binding for R.layout.list_item_reader: one reader card.
 */
public abstract class ListItemReaderBinding extends ViewDataBinding {

    /**
     * Reader shown in the card; null until setItem is called.
     */
    @Bindable
    protected com.garvedex.abook.domain.entity.Reader mItem;

    /**
     * Listener for the card; null means no handler has been set.
     */
    @Bindable
    protected com.garvedex.abook.presentation.readers.common.ReaderClickListener mClickListener;

    /**
     * Takes no view arguments, so this type exposes no child views as fields.
     */
    protected ListItemReaderBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Abstract; getItem returns mItem, so the implementing class is where that field is assigned.
     */
    public abstract void setItem(@Nullable com.garvedex.abook.domain.entity.Reader Item);

    @Nullable
    public com.garvedex.abook.domain.entity.Reader getItem() {
        return mItem;
    }

    /**
     * Abstract; the implementing class assigns mClickListener, which getClickListener returns.
     */
    public abstract void setClickListener(@Nullable com.garvedex.abook.presentation.readers.common.ReaderClickListener ClickListener);

    @Nullable
    public com.garvedex.abook.presentation.readers.common.ReaderClickListener getClickListener() {
        return mClickListener;
    }

    /**
     * With attachToRoot false the card takes layout params from root but is not added to it, so an
     * adapter can attach it later.
     */
    @NonNull
    public static ListItemReaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemReaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ListItemReaderBinding>inflateInternal(inflater, R.layout.list_item_reader, root, attachToRoot, component);
    }

    /**
     * Passes no parent at all, leaving the card without container layout params.
     */
    @NonNull
    public static ListItemReaderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ListItemReaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ListItemReaderBinding>inflateInternal(inflater, R.layout.list_item_reader, null, false, component);
    }

    /**
     * The view should be the root of an inflated list_item_reader; the result is cast to this
     * type.
     */
    public static ListItemReaderBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ListItemReaderBinding bind(@NonNull View view, @Nullable Object component) {
        return (ListItemReaderBinding)bind(component, view, R.layout.list_item_reader);
    }
}
