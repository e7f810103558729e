/*
 * Defines the typed handle to the phone book-series layout: final fields for the empty view,
 * progress bar and series RecyclerView, a bindable view-model holder with its getter, and static
 * factories. The inflate overloads without a component use DataBindingUtil's default one, and all
 * route to inflateInternal with R.layout.fragment_book_series_phone; bind attaches to an existing
 * root of that layout. The setter is abstract and left to the subclass.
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
 * Binding for R.layout.fragment_book_series_phone: the series grid, its spinner and empty view.
 */
public abstract class FragmentBookSeriesPhoneBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout emptyView;

    @NonNull
    public final android.widget.ProgressBar progressBar;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvBookSeries;

    @Bindable
    protected com.garvedex.abook.presentation.book_series.BookSeriesContract.ViewModel mViewModel;

    /**
     * Views arrive in alphabetical field order, so the subclass passes its array slots as 3, 2, 1
     * rather than in slot order.
     */
    protected FragmentBookSeriesPhoneBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout emptyView
        , android.widget.ProgressBar progressBar
        , androidx.recyclerview.widget.RecyclerView rvBookSeries
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.progressBar = progressBar;
        this.rvBookSeries = rvBookSeries;
    }

    public abstract void setViewModel(@Nullable com.garvedex.abook.presentation.book_series.BookSeriesContract.ViewModel ViewModel);

    @Nullable
    public com.garvedex.abook.presentation.book_series.BookSeriesContract.ViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentBookSeriesPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated view to root; false uses root only for layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBookSeriesPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentBookSeriesPhoneBinding>inflateInternal(inflater, R.layout.fragment_book_series_phone, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentBookSeriesPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBookSeriesPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the view is inflated detached with attachToRoot false.
        return ViewDataBinding.<FragmentBookSeriesPhoneBinding>inflateInternal(inflater, R.layout.fragment_book_series_phone, null, false, component);
    }

    public static FragmentBookSeriesPhoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBookSeriesPhoneBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of fragment_book_series_phone, since the lookup is keyed by that
        // layout id.
        return (FragmentBookSeriesPhoneBinding)bind(component, view, R.layout.fragment_book_series_phone);
    }
}
