/*
 * Abstract typed binding for list_item_author that holds two bindable variables, the Author and
 * the AuthorClickListener, and declares no view fields. The setters are abstract so a concrete
 * subclass can store the value and schedule a rebind. The getters return whatever was last set,
 * which is null before any set. The static factories all inflate or bind list_item_author, filling
 * in DataBindingUtil's default component when none is given.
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
 * Binding for R.layout.list_item_author: one author card.
 */
public abstract class ListItemAuthorBinding extends ViewDataBinding {

    /**
     * Read by the concrete binding when it fills the card; null is allowed.
     */
    @Bindable
    protected com.garvedex.abook.domain.entity.Author mItem;

    /**
     * May be null, in which case the card has no listener to call.
     */
    @Bindable
    protected com.garvedex.abook.presentation.authors.common.AuthorClickListener mClickListener;

    /**
     * Passes the local field count straight to ViewDataBinding.
     */
    protected ListItemAuthorBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations must store the value and request a rebind, or the card keeps showing the
     * previous author.
     */
    public abstract void setItem(@Nullable com.garvedex.abook.domain.entity.Author Item);

    @Nullable
    public com.garvedex.abook.domain.entity.Author getItem() {
        return mItem;
    }

    /**
     * Like setItem, storing the value alone would not reach the views until a rebind.
     */
    public abstract void setClickListener(@Nullable com.garvedex.abook.presentation.authors.common.AuthorClickListener ClickListener);

    @Nullable
    public com.garvedex.abook.presentation.authors.common.AuthorClickListener getClickListener() {
        return mClickListener;
    }

    /**
     * Forwards with the default binding component.
     */
    @NonNull
    public static ListItemAuthorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * attachToRoot true adds the row to root; a RecyclerView adapter would pass false and let the
     * list attach it.
     */
    @NonNull
    @Deprecated
    public static ListItemAuthorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ListItemAuthorBinding>inflateInternal(inflater, R.layout.list_item_author, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent.
     */
    @NonNull
    public static ListItemAuthorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * A null root and false leave the view detached, with no parent layout params.
     */
    @NonNull
    @Deprecated
    public static ListItemAuthorBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ListItemAuthorBinding>inflateInternal(inflater, R.layout.list_item_author, null, false, component);
    }

    /**
     * Binds a view that is already inflated, for example a recycled row.
     */
    public static ListItemAuthorBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * The cast holds only if the view came from list_item_author.
     */
    @Deprecated
    public static ListItemAuthorBinding bind(@NonNull View view, @Nullable Object component) {
        return (ListItemAuthorBinding)bind(component, view, R.layout.list_item_author);
    }
}
