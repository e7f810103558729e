/*
 * Typed handle on fragment_favorites, exposing its ViewPager and one bindable TabAdapter variable
 * whose setter a subclass implements. The static inflate and bind factories all reach
 * inflateInternal or bind with R.layout.fragment_favorites. The overloads without a component
 * argument fill in DataBindingUtil's default. getAdapter returns the last value set, and null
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
 * Binding for R.layout.fragment_favorites: the phone favourites / bookmarks pager.
 */
public abstract class FragmentFavoritesBinding extends ViewDataBinding {

    /**
     * Final and set once in the constructor from the subclass's view array, so it never changes
     * for the life of the binding.
     */
    @NonNull
    public final androidx.viewpager.widget.ViewPager vpFavorites;

    @Bindable
    protected com.garvedex.abook.presentation.favorites.common.TabAdapter mAdapter;

    /**
     * The subclass passes 0 for _localFieldCount, because this layout observes no LiveData or
     * observable fields.
     */
    protected FragmentFavoritesBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.viewpager.widget.ViewPager vpFavorites
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.vpFavorites = vpFavorites;
    }

    public abstract void setAdapter(@Nullable com.garvedex.abook.presentation.favorites.common.TabAdapter Adapter);

    @Nullable
    public com.garvedex.abook.presentation.favorites.common.TabAdapter getAdapter() {
        return mAdapter;
    }

    @NonNull
    public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component. attachToRoot true makes LayoutInflater add the
        // view to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentFavoritesBinding>inflateInternal(inflater, R.layout.fragment_favorites, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFavoritesBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null root and false: the view is inflated detached, and the caller must add it
        // somewhere.
        return ViewDataBinding.<FragmentFavoritesBinding>inflateInternal(inflater, R.layout.fragment_favorites, null, false, component);
    }

    public static FragmentFavoritesBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFavoritesBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is needed because the base bind returns ViewDataBinding. The view must come
        // from fragment_favorites.
        return (FragmentFavoritesBinding)bind(component, view, R.layout.fragment_favorites);
    }
}
