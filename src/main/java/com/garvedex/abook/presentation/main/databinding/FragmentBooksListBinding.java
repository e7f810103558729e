/*
 * Declares the typed holder for the fragment_books_list layout. It has four views fixed at
 * construction: a not-found image, the books RecyclerView, a swipe-refresh container and a message
 * text. It also has three bindable variables: a books-list view model, a BooksListAdapter and an
 * upload-data listener. Getters return the last values stored, setters are abstract for a concrete
 * subclass, and static inflate and bind helpers create instances from
 * R.layout.fragment_books_list.
 */
package com.garvedex.abook.presentation.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.garvedex.abook.presentation.books.common.UploadDataListener;
import com.garvedex.abook.presentation.booksList.BooksListContract;
import com.garvedex.abook.presentation.booksList.common.BooksListAdapter;
import com.garvedex.abook.presentation.main.R;

abstract public class FragmentBooksListBinding extends ViewDataBinding {

    /**
     * Views are final, assigned once in the constructor and never replaced for the life of the
     * binding.
     */
    @NonNull
    public final AppCompatImageView ivNotFound;

    @NonNull
    public final RecyclerView rvBooks;

    @NonNull
    public final SwipeRefreshLayout swipeRefresh;

    @NonNull
    public final TextView tvMessage;

    /**
     * Bindable variables stay null until the subclass setters store values in them.
     */
    @Bindable
    protected BooksListContract.ViewModel mViewModel;

    @Bindable
    protected BooksListAdapter mAdapter;

    @Bindable
    protected UploadDataListener mUploadDataListener;

    /**
     * _localFieldCount goes to ViewDataBinding unchanged; the four views arrive already resolved
     * from the inflated layout.
     */
    protected FragmentBooksListBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatImageView ivNotFound, RecyclerView rvBooks, SwipeRefreshLayout swipeRefresh, TextView tvMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivNotFound = ivNotFound;
        this.rvBooks = rvBooks;
        this.swipeRefresh = swipeRefresh;
        this.tvMessage = tvMessage;
    }

    public abstract void setViewModel(@Nullable BooksListContract.ViewModel viewModel);

    @Nullable
    public BooksListContract.ViewModel getViewModel() {
        return mViewModel;
    }

    @Nullable
    public BooksListAdapter getAdapter() {
        return mAdapter;
    }

    @Nullable
    public UploadDataListener getUploadDataListener() {
        return mUploadDataListener;
    }

    /**
     * The three-argument overload fills in the default component from DataBindingUtil and
     * delegates.
     */
    @NonNull
    public static FragmentBooksListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBooksListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentBooksListBinding>inflateInternal(inflater, R.layout.fragment_books_list, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the root view is not attached and gets no container layout
     * parameters.
     */
    @NonNull
    public static FragmentBooksListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBooksListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentBooksListBinding>inflateInternal(inflater, R.layout.fragment_books_list, null, false, component);
    }

    /**
     * Binds an existing view with the default component rather than inflating.
     */
    public static FragmentBooksListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBooksListBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view was inflated from fragment_books_list.
        return (FragmentBooksListBinding)bind(component, view, R.layout.fragment_books_list);
    }

    /**
     * Implemented by the subclass; getAdapter only reads mAdapter back.
     */
    public abstract void setAdapter(@Nullable BooksListAdapter adapter);

    public abstract void setUploadDataListener(@Nullable UploadDataListener uploadDataListener);

}
