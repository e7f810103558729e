/*
 * Declares the typed binding for the readers layout. It exposes the RecyclerView and holds two
 * bindable values, a ReadersContract.ViewModel and a ReadersAdapter, whose setters a subclass
 * supplies. Every static inflate or bind overload ends in ViewDataBinding.inflateInternal or bind
 * with R.layout.fragment_readers, using DataBindingUtil's default component unless one is passed.
 * Values stored through the setters reach the list only on the next rebind.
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
 * Binding for R.layout.fragment_readers: the paged reader list.
 */
public abstract class FragmentReadersBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvReaders;

    @Bindable
    protected com.garvedex.abook.presentation.readers.ReadersContract.ViewModel mViewModel;

    @Bindable
    protected com.garvedex.abook.presentation.readers.common.ReadersAdapter mAdapter;

    /**
     * _localFieldCount is how many observable fields the binding may track; the implementation
     * passes 1, for the readers LiveData.
     */
    protected FragmentReadersBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rvReaders
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvReaders = rvReaders;
    }

    public abstract void setViewModel(@Nullable com.garvedex.abook.presentation.readers.ReadersContract.ViewModel ViewModel);

    @Nullable
    public com.garvedex.abook.presentation.readers.ReadersContract.ViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setAdapter(@Nullable com.garvedex.abook.presentation.readers.common.ReadersAdapter Adapter);

    @Nullable
    public com.garvedex.abook.presentation.readers.common.ReadersAdapter getAdapter() {
        return mAdapter;
    }

    @NonNull
    public static FragmentReadersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component, which may be null, and lets the overload below do the
        // inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentReadersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentReadersBinding>inflateInternal(inflater, R.layout.fragment_readers, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentReadersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentReadersBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given and attachToRoot is false, so the returned binding's root is not
        // attached to any view group.
        return ViewDataBinding.<FragmentReadersBinding>inflateInternal(inflater, R.layout.fragment_readers, null, false, component);
    }

    public static FragmentReadersBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentReadersBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already inflated; the layout id selects which binding class is
        // created, and the cast assumes the view came from fragment_readers.
        return (FragmentReadersBinding)bind(component, view, R.layout.fragment_readers);
    }
}
