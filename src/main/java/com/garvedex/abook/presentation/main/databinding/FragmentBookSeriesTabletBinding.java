/*
 * Defines the typed handle to the tablet book-series layout, which carries far more views than the
 * phone one: the series list with a refresh wrapper, spinner and empty state, a header built from
 * a ConstraintLayout with back and search icons and a title, two guidelines, a selected-series
 * title and the seriesDetail container. The constructor stores each view in a final field, the
 * view model sits in a bindable holder with an abstract setter, and static factories inflate or
 * bind R.layout.fragment_book_series_tablet, using DataBindingUtil's default component when none
 * is given.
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
 * Binding for R.layout.fragment_book_series_tablet: series list, own header and the seriesDetail pane.
 */
public abstract class FragmentBookSeriesTabletBinding extends ViewDataBinding {

    /**
     * Empty-state view; ivNotFound and tvMessage are exposed separately, so callers can change the
     * image or text without searching the tree.
     */
    @NonNull
    public final android.widget.LinearLayout emptyView;

    /**
     * Guideline views are invisible ConstraintLayout anchors that other views are positioned
     * against; they draw nothing themselves.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guiCenter;

    @NonNull
    public final androidx.constraintlayout.widget.Guideline guiCenter2;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imvBack;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imvSearch;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView ivNotFound;

    /**
     * Same spinner role as in the phone layout; this binding never changes its visibility, so
     * callers do.
     */
    @NonNull
    public final android.widget.ProgressBar progressBar;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvBookSeries;

    /**
     * A FrameLayout, so content placed in it stacks in one slot; this binding puts nothing there
     * itself.
     */
    @NonNull
    public final android.widget.FrameLayout seriesDetail;

    /**
     * SwipeRefreshLayout shows a pull-to-refresh indicator over its scrollable child; any refresh
     * listener has to be attached by the caller, as this binding sets none.
     */
    @NonNull
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

    /**
     * Typed as ConstraintLayout, so it offers no Toolbar API; its icons and title are reached
     * through their own fields.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout toolbar;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView toolbarTitle;

    @NonNull
    public final android.widget.TextView tvMessage;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvSelectedSeriesTitle;

    @Bindable
    protected com.garvedex.abook.presentation.book_series.BookSeriesContract.ViewModel mViewModel;

    /**
     * Parameters run in alphabetical field order; each view is stored as given with no check, so a
     * subclass must pass them in exactly this order or the fields will hold the wrong views.
     */
    protected FragmentBookSeriesTabletBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout emptyView
        , androidx.constraintlayout.widget.Guideline guiCenter
        , androidx.constraintlayout.widget.Guideline guiCenter2
        , androidx.appcompat.widget.AppCompatImageView imvBack
        , androidx.appcompat.widget.AppCompatImageView imvSearch
        , androidx.appcompat.widget.AppCompatImageView ivNotFound
        , android.widget.ProgressBar progressBar
        , androidx.recyclerview.widget.RecyclerView rvBookSeries
        , android.widget.FrameLayout seriesDetail
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh
        , androidx.constraintlayout.widget.ConstraintLayout toolbar
        , androidx.appcompat.widget.AppCompatTextView toolbarTitle
        , android.widget.TextView tvMessage
        , androidx.appcompat.widget.AppCompatTextView tvSelectedSeriesTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.emptyView = emptyView;
        this.guiCenter = guiCenter;
        this.guiCenter2 = guiCenter2;
        this.imvBack = imvBack;
        this.imvSearch = imvSearch;
        this.ivNotFound = ivNotFound;
        this.progressBar = progressBar;
        this.rvBookSeries = rvBookSeries;
        this.seriesDetail = seriesDetail;
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.tvMessage = tvMessage;
        this.tvSelectedSeriesTitle = tvSelectedSeriesTitle;
    }

    /**
     * Abstract: whether setting the model flags a rebind depends on the subclass.
     */
    public abstract void setViewModel(@Nullable com.garvedex.abook.presentation.book_series.BookSeriesContract.ViewModel ViewModel);

    @Nullable
    public com.garvedex.abook.presentation.book_series.BookSeriesContract.ViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentBookSeriesTabletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true adds the inflated view to root; false only borrows root's layout
        // parameters.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBookSeriesTabletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentBookSeriesTabletBinding>inflateInternal(inflater, R.layout.fragment_book_series_tablet, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentBookSeriesTabletBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBookSeriesTabletBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates detached: no parent and attachToRoot false.
        return ViewDataBinding.<FragmentBookSeriesTabletBinding>inflateInternal(inflater, R.layout.fragment_book_series_tablet, null, false, component);
    }

    public static FragmentBookSeriesTabletBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBookSeriesTabletBinding bind(@NonNull View view, @Nullable Object component) {
        // view must be the root of fragment_book_series_tablet, as the lookup is keyed by that
        // layout id.
        return (FragmentBookSeriesTabletBinding)bind(component, view, R.layout.fragment_book_series_tablet);
    }
}
