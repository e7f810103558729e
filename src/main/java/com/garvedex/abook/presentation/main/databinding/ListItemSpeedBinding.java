/*
 * Typed handle for one speed-picker row from R.layout.list_item_speed, holding a single text view
 * and the String shown in it. The row is built through the inflate overloads. The value goes in
 * through setItem, which ListItemSpeedBindingImpl implements.
 */
package com.garvedex.abook.presentation.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base type for a speed picker row: the value text, bound from the String item.
 */
public abstract class ListItemSpeedBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView itemTitle;

    // variables
    @Bindable
    protected java.lang.String mItem;

    /**
     * Resolves the default binding component and defers to the overload below.
     */
    @NonNull
    public static ListItemSpeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Casts the base class's inflateInternal result to this type, so the layout must be the one
     * this binding was made for.
     */
    @NonNull
    @Deprecated
    public static ListItemSpeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ((ListItemSpeedBinding) androidx.databinding.ViewDataBinding.inflateInternal(
                inflater, com.garvedex.abook.presentation.main.R.layout.list_item_speed, root, attachToRoot, bindingComponent));
    }

    /**
     * Stores the one text view; the implementation passes bindings index 0, which is the layout
     * root.
     */
    protected ListItemSpeedBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView itemTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.itemTitle = itemTitle;
    }

    /**
     * Abstract; getItem returns mItem as last stored, which may be null.
     */
    public abstract void setItem(@Nullable java.lang.String Item);

    @Nullable
    public java.lang.String getItem() {
        return mItem;
    }

}
