/*
 * Declares the typed binding for the favorites tablet layout: two FrameLayout containers, a
 * guideline and two TextView headers, held as final fields set once by the subclass constructor.
 * The static inflate and bind methods cast the binding that ViewDataBinding returns for layout
 * fragment_favorites_tablet. The overloads without a component pass DataBindingUtil's default
 * component.
 */
package com.garvedex.abook.presentation.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvedex.abook.presentation.main.R;

public  abstract class FragmentFavoritesTabletBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout bookmarksContainer;

    @NonNull
    public final FrameLayout favoriteContainer;

    @NonNull
    public final Guideline guiCenter;

    @NonNull
    public final TextView tvBookmarks;

    @NonNull
    public final TextView tvFavorite;

    /**
     * _localFieldCount goes straight to ViewDataBinding; the view arguments arrive from the
     * subclass in field order.
     */
    protected FragmentFavoritesTabletBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout bookmarksContainer
        , FrameLayout favoriteContainer
        , Guideline guiCenter
        , TextView tvBookmarks
        , TextView tvFavorite
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bookmarksContainer = bookmarksContainer;
        this.favoriteContainer = favoriteContainer;
        this.guiCenter = guiCenter;
        this.tvBookmarks = tvBookmarks;
        this.tvFavorite = tvFavorite;
    }

    @NonNull
    public static FragmentFavoritesTabletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; when attachToRoot is true, the inflated view is
        // added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentFavoritesTabletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentFavoritesTabletBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_favorites_tablet, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentFavoritesTabletBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentFavoritesTabletBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With a null root and attachToRoot false, the view comes back unattached to any parent.
        return (FragmentFavoritesTabletBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_favorites_tablet, null, false, component);
    }

    public static FragmentFavoritesTabletBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFavoritesTabletBinding bind(@NonNull View view, @Nullable Object component) {
        // Resolves the binding for a view already inflated from this layout instead of inflating a
        // new one.
        return (FragmentFavoritesTabletBinding)bind(component, view, R.layout.fragment_favorites_tablet);
    }
}
