/*
 * Typed handle on the fragment_categories layout. It exposes the RecyclerView and two bindable
 * variables: a genres view model and a CategoriesAdapter. A concrete subclass must implement the
 * setters for those variables. Callers get an instance from one of the static inflate or bind
 * factories, which all end in ViewDataBinding.inflateInternal or bind with this layout id, and
 * then set the variables. The getters return whatever the last setter stored, and return null
 * before any setter call.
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
 * Binding for R.layout.fragment_categories: the phone genre grid.
 */
public abstract class FragmentCategoriesBinding extends ViewDataBinding {

    /**
     * Final and assigned once in the constructor from the view the subclass located, so it stays
     * the same RecyclerView for the life of the binding.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvGenres;

    @Bindable
    protected com.garvedex.abook.presentation.genres.GenresContract.ViewModel mViewModel;

    @Bindable
    protected com.garvedex.abook.presentation.genres.common.CategoriesAdapter mAdapter;

    /**
     * _localFieldCount tells the base class how many observable fields the subclass tracks; the
     * subclass passes 1, for the genres LiveData.
     */
    protected FragmentCategoriesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rvGenres
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvGenres = rvGenres;
    }

    public abstract void setViewModel(@Nullable com.garvedex.abook.presentation.genres.GenresContract.ViewModel ViewModel);

    @Nullable
    public com.garvedex.abook.presentation.genres.GenresContract.ViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setAdapter(@Nullable com.garvedex.abook.presentation.genres.common.CategoriesAdapter Adapter);

    @Nullable
    public com.garvedex.abook.presentation.genres.common.CategoriesAdapter getAdapter() {
        return mAdapter;
    }

    @NonNull
    public static FragmentCategoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component. With attachToRoot true, LayoutInflater adds the
        // inflated view to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCategoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentCategoriesBinding>inflateInternal(inflater, R.layout.fragment_categories, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCategoriesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentCategoriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null root and false mean the view is inflated detached, with no parent to supply its
        // layout params.
        return ViewDataBinding.<FragmentCategoriesBinding>inflateInternal(inflater, R.layout.fragment_categories, null, false, component);
    }

    public static FragmentCategoriesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentCategoriesBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is needed because the base bind returns ViewDataBinding. The view must already
        // be inflated from fragment_categories.
        return (FragmentCategoriesBinding)bind(component, view, R.layout.fragment_categories);
    }
}
