/*
 * Declares the typed binding for the tablet selections layout. It exposes the ViewPager, a
 * TextView, an AppCompatImageView and a FrameLayout container, and holds a
 * SelectionsContract.ViewModel and a TabAdapter as bindable values. The static inflate and bind
 * overloads all end in ViewDataBinding.inflateInternal or bind with
 * R.layout.fragment_selections_tablet, supplying DataBindingUtil's default component when none is
 * given.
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
 * Binding for R.layout.fragment_selections_tablet: the pager, the selected name with its search button and the detail pane.
 */
public abstract class FragmentSelectionsTabletBinding extends ViewDataBinding {

    /**
     * imvSearch, tvDetail and selectionDetailContainer are mapped by id, not bound to expressions,
     * so a holder of the binding sets their content and listeners directly.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imvSearch;

    @NonNull
    public final android.widget.FrameLayout selectionDetailContainer;

    @NonNull
    public final android.widget.TextView tvDetail;

    @NonNull
    public final androidx.viewpager.widget.ViewPager vpSelections;

    @Bindable
    protected com.garvedex.abook.presentation.selections.SelectionsContract.ViewModel mViewModel;

    @Bindable
    protected com.garvedex.abook.presentation.selections.common.TabAdapter mAdapter;

    /**
     * The argument order differs from the implementation's array slots: the pager is slot 1, the
     * text view slot 2, the image slot 3 and the container slot 4.
     */
    protected FragmentSelectionsTabletBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView imvSearch
        , android.widget.FrameLayout selectionDetailContainer
        , android.widget.TextView tvDetail
        , androidx.viewpager.widget.ViewPager vpSelections
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imvSearch = imvSearch;
        this.selectionDetailContainer = selectionDetailContainer;
        this.tvDetail = tvDetail;
        this.vpSelections = vpSelections;
    }

    /**
     * Abstract, so the implementation decides whether storing a view model schedules a rebind.
     */
    public abstract void setViewModel(@Nullable com.garvedex.abook.presentation.selections.SelectionsContract.ViewModel ViewModel);

    @Nullable
    public com.garvedex.abook.presentation.selections.SelectionsContract.ViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setAdapter(@Nullable com.garvedex.abook.presentation.selections.common.TabAdapter Adapter);

    @Nullable
    public com.garvedex.abook.presentation.selections.common.TabAdapter getAdapter() {
        return mAdapter;
    }

    @NonNull
    public static FragmentSelectionsTabletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSelectionsTabletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_selections_tablet with the given component; root and attachToRoot
        // follow LayoutInflater's rules.
        return ViewDataBinding.<FragmentSelectionsTabletBinding>inflateInternal(inflater, R.layout.fragment_selections_tablet, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSelectionsTabletBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSelectionsTabletBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root's layout params from the XML are not applied, just as with
        // LayoutInflater.inflate(id, null).
        return ViewDataBinding.<FragmentSelectionsTabletBinding>inflateInternal(inflater, R.layout.fragment_selections_tablet, null, false, component);
    }

    public static FragmentSelectionsTabletBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSelectionsTabletBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id tells the base class which binding to build for a view that is already
        // inflated.
        return (FragmentSelectionsTabletBinding)bind(component, view, R.layout.fragment_selections_tablet);
    }
}
