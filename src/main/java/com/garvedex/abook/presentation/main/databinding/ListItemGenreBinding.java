package com.garvedex.abook.presentation.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base type for the genre list row. It exposes the card, image and title views and holds the bound
 * Genre; subclasses supply setItem.
 */
public abstract class ListItemGenreBinding extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.cardview.widget.CardView cvGenreContainer;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivGenreImage;
    @NonNull
    public final android.widget.TextView tvGenreTitle;

    // variables
    @Bindable
    protected com.garvedex.abook.domain.entity.Genre mItem;


    /**
     * Inflates a read-only layout designed to be used in layouts without data binding. View is in a
     * null state and should be bound together with a {@link androidx.databinding.ViewDataBinding} at a later time.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @return A new ListItemGenreBinding
     */
    @NonNull
    public static ListItemGenreBinding inflate(@NonNull LayoutInflater inflater) {
        // All inflate and bind variants use layout list_item_genre. This one uses the default
        // binding component.
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates a read-only layout designed to be used in layouts without data binding. View is in a
     * null state and should be bound together with a {@link androidx.databinding.ViewDataBinding} at a later time.
     *
     * @param inflater        The LayoutInflater used to inflate the view.
     * @param bindingComponent The binding bindingComponent (or null to automatically use the default).
     * @return A new ListItemGenreBinding
     * @deprecated Use {@link #inflate(LayoutInflater)}
     */
    @NonNull
    @Deprecated
    public static ListItemGenreBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Uses a null parent with attachToRoot false, so the returned root gets no LayoutParams
        // from a parent. Use the three-argument form when a parent is known.
        return ((ListItemGenreBinding) androidx.databinding.ViewDataBinding.inflateInternal(
                inflater, com.garvedex.abook.presentation.main.R.layout.list_item_genre, null, false, bindingComponent));
    }

    /**
     * Inflates a read-only layout designed to be used in layouts without data binding. View is in a
     * null state and should be bound together with a {@link androidx.databinding.ViewDataBinding} at a later time.
     *
     * @param inflater The LayoutInflater used to inflate the view.
     * @param root     An optional view to be the parent of the generated hierarchy (if attachToRoot is
     *                 true), or else simply an object that provides a set of LayoutParams values for
     *                 root of the returned hierarchy (if attachToRoot is false.)
     * @return A new ListItemGenreBinding
     */
    @NonNull
    public static ListItemGenreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The root is used either as the parent or only as a source of LayoutParams, depending on
        // attachToRoot.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates a read-only layout designed to be used in layouts without data binding. View is in a
     * null state and should be bound together with a {@link androidx.databinding.ViewDataBinding} at a later time.
     *
     * @param inflater        The LayoutInflater used to inflate the view.
     * @param root            An optional view to be the parent of the generated hierarchy (if attachToRoot is
     *                        true), or else simply an object that provides a set of LayoutParams values for
     *                        root of the returned hierarchy (if attachToRoot is false.)
     * @param attachToRoot    Whether the inflated hierarchy should be attached to the root parameter?
     *                        If false, root is only used to create the correct subclass of LayoutParams
     *                        for the root view in the XML.
     * @param bindingComponent The binding bindingComponent (or null to automatically use the default).
     * @return A new ListItemGenreBinding
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @NonNull
    @Deprecated
    public static ListItemGenreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return ((ListItemGenreBinding) androidx.databinding.ViewDataBinding.inflateInternal(
                inflater, com.garvedex.abook.presentation.main.R.layout.list_item_genre, root, attachToRoot, bindingComponent));
    }

    /**
     * Bind a view to a read-only ListItemGenreBinding. It is assumed that the bindingComponent
     * implements a view binding interface.
     *
     * @param view The view bindingComponent for a binding interface.
     * @return A new ListItemGenreBinding
     */
    public static ListItemGenreBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Bind a view to a read-only ListItemGenreBinding. It is assumed that the bindingComponent
     * implements a view binding interface.
     *
     * @param view            The view bindingComponent for a binding interface.
     * @param bindingComponent The binding bindingComponent (or null to automatically use the default).
     * @return A new ListItemGenreBinding
     * @deprecated Use {@link #bind(View)}
     */
    @Deprecated
    public static ListItemGenreBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of a list_item_genre hierarchy. The cast assumes the binding
        // produced is for this layout.
        return (ListItemGenreBinding) bind(bindingComponent, view, com.garvedex.abook.presentation.main.R.layout.list_item_genre);
    }

    /**
     * _localFieldCount is the number of observable fields the subclass tracks;
     * ListItemGenreBindingImpl passes 0. The three views are assigned once and never change.
     */
    protected ListItemGenreBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.cardview.widget.CardView cvGenreContainer
        , androidx.appcompat.widget.AppCompatImageView ivGenreImage
        , android.widget.TextView tvGenreTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cvGenreContainer = cvGenreContainer;
        this.ivGenreImage = ivGenreImage;
        this.tvGenreTitle = tvGenreTitle;
    }

    /**
     * Implementations store the Genre, mark it dirty and request a rebind. The views update on the
     * next binding pass, not inside this call.
     */
    public abstract void setItem(@Nullable com.garvedex.abook.domain.entity.Genre Item);

    @Nullable
    public com.garvedex.abook.domain.entity.Genre getItem() {
        // Returns the last value passed to setItem, even before the views have been rebound.
        return mItem;
    }

}
