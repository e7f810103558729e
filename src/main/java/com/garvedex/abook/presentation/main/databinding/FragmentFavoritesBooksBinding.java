/*
 * Typed handle on fragment_favorites_books with no view fields and no variables, so it holds only
 * the root view. The static factories either inflate the layout, optionally into a parent, or bind
 * a view already inflated from it. They fall back to DataBindingUtil's default binding component
 * when none is given.
 */
package com.garvedex.abook.presentation.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvedex.abook.presentation.main.R;

/**
 * Binding for R.layout.fragment_favorites_books. No code inflates this layout; it has no views by id and no variables.
 */
public abstract class FragmentFavoritesBooksBinding extends ViewDataBinding {

    /**
     * No view parameters follow the count because the layout exposes no views by id.
     */
    protected FragmentFavoritesBooksBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    @NonNull
    public static FragmentFavoritesBooksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // attachToRoot true makes LayoutInflater add the new view to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFavoritesBooksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id is what ties this handle to fragment_favorites_books inside
        // inflateInternal.
        return ViewDataBinding.<FragmentFavoritesBooksBinding>inflateInternal(inflater, R.layout.fragment_favorites_books, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentFavoritesBooksBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentFavoritesBooksBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Null root and false mean the view is inflated detached.
        return ViewDataBinding.<FragmentFavoritesBooksBinding>inflateInternal(inflater, R.layout.fragment_favorites_books, null, false, component);
    }

    public static FragmentFavoritesBooksBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentFavoritesBooksBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast is needed because the base bind returns ViewDataBinding. The view must come
        // from fragment_favorites_books.
        return (FragmentFavoritesBooksBinding)bind(component, view, R.layout.fragment_favorites_books);
    }
}
