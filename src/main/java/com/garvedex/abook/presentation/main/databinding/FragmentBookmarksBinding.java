/*
 * Defines the typed handle to the bookmarks layout: final fields for the bookmark RecyclerView and
 * a message TextView, bindable viewModel and adapter holders with getters, and static factories.
 * Each inflate or bind call ends in ViewDataBinding with R.layout.fragment_bookmarks, and
 * overloads without a component use DataBindingUtil's default one. The setters are abstract; the
 * subclass stores each value, marks its flag and schedules a rebind.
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
 * Binding for R.layout.fragment_bookmarks: the paged bookmark list and its empty message.
 */
public abstract class FragmentBookmarksBinding extends ViewDataBinding {

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvBookmarks;

    /**
     * Plain view reference: the binding never writes to it, so its text and visibility are up to
     * the caller.
     */
    @NonNull
    public final android.widget.TextView tvMessage;

    @Bindable
    protected com.garvedex.abook.presentation.bookmarks.BookmarksContract.ViewModel mViewModel;

    @Bindable
    protected com.garvedex.abook.presentation.bookmarks.common.BookmarkAdapter mAdapter;

    /**
     * _localFieldCount sizes the base class's table of observed values; the subclass passes 1 for
     * the bookmarks LiveData.
     */
    protected FragmentBookmarksBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView rvBookmarks
        , android.widget.TextView tvMessage
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvBookmarks = rvBookmarks;
        this.tvMessage = tvMessage;
    }

    public abstract void setViewModel(@Nullable com.garvedex.abook.presentation.bookmarks.BookmarksContract.ViewModel ViewModel);

    @Nullable
    public com.garvedex.abook.presentation.bookmarks.BookmarksContract.ViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setAdapter(@Nullable com.garvedex.abook.presentation.bookmarks.common.BookmarkAdapter Adapter);

    @Nullable
    public com.garvedex.abook.presentation.bookmarks.common.BookmarkAdapter getAdapter() {
        return mAdapter;
    }

    @NonNull
    public static FragmentBookmarksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the view to root; false uses root only for layout parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBookmarksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentBookmarksBinding>inflateInternal(inflater, R.layout.fragment_bookmarks, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentBookmarksBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBookmarksBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached, with no parent and attachToRoot false.
        return ViewDataBinding.<FragmentBookmarksBinding>inflateInternal(inflater, R.layout.fragment_bookmarks, null, false, component);
    }

    public static FragmentBookmarksBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBookmarksBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of fragment_bookmarks, since the lookup is keyed by that layout
        // id.
        return (FragmentBookmarksBinding)bind(component, view, R.layout.fragment_bookmarks);
    }
}
