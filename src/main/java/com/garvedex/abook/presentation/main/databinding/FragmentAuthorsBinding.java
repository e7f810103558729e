/*
 * Defines the typed handle to the authors layout: a public field for the author RecyclerView,
 * bindable viewModel and adapter holders with getters, and static inflate and bind factories.
 * Every factory funnels into ViewDataBinding's inflateInternal or bind with
 * R.layout.fragment_authors, and the overloads without a component pass DataBindingUtil's default
 * one. Both setters are abstract; the concrete subclass records each change and schedules a
 * rebind.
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
 * Binding for R.layout.fragment_authors: the paged author list.
 */
public abstract class FragmentAuthorsBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvAuthors;

    @Bindable
    protected com.garvedex.abook.presentation.authors.AuthorsContract.ViewModel mViewModel;

    @Bindable
    protected com.garvedex.abook.presentation.authors.common.AuthorsAdapter mAdapter;

    /**
     * _localFieldCount tells the base class how many observable values it will track for this
     * layout; the subclass passes 1.
     */
    protected FragmentAuthorsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rvAuthors
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvAuthors = rvAuthors;
    }

    public abstract void setViewModel(@Nullable com.garvedex.abook.presentation.authors.AuthorsContract.ViewModel ViewModel);

    @Nullable
    public com.garvedex.abook.presentation.authors.AuthorsContract.ViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setAdapter(@Nullable com.garvedex.abook.presentation.authors.common.AuthorsAdapter Adapter);

    @Nullable
    public com.garvedex.abook.presentation.authors.common.AuthorsAdapter getAdapter() {
        return mAdapter;
    }

    @NonNull
    public static FragmentAuthorsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters and the inflated view is
        // not added to it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAuthorsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentAuthorsBinding>inflateInternal(inflater, R.layout.fragment_authors, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentAuthorsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentAuthorsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and attachToRoot false, so the root view gets no layout
        // parameters from a container.
        return ViewDataBinding.<FragmentAuthorsBinding>inflateInternal(inflater, R.layout.fragment_authors, null, false, component);
    }

    public static FragmentAuthorsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentAuthorsBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of a fragment_authors layout, since the lookup is keyed by
        // R.layout.fragment_authors.
        return (FragmentAuthorsBinding)bind(component, view, R.layout.fragment_authors);
    }
}
