/*
 * Declares the typed binding for the genres tablet layout: eight views held as final fields, plus
 * a view model and a categories adapter as bindable variables. Each variable has an abstract
 * setter left to a subclass and a getter that returns the protected field, which stays null until
 * a subclass assigns it. The static inflate and bind methods cast the ViewDataBinding result for
 * layout fragment_genres_tablet. The overloads without a component pass DataBindingUtil's default
 * component.
 */
package com.garvedex.abook.presentation.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garvedex.abook.presentation.genres.GenresContract;
import com.garvedex.abook.presentation.genres.common.CategoriesAdapter;
import com.garvedex.abook.presentation.main.R;

public  abstract class FragmentGenresTabletBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView genreTitle;

    @NonNull
    public final FrameLayout genresDetail;

    @NonNull
    public final Guideline guiCenter;

    @NonNull
    public final Guideline guiCenter2;

    @NonNull
    public final AppCompatImageView imvSearch;

    @NonNull
    public final RecyclerView rvGenres;

    @NonNull
    public final ConstraintLayout toolbar;

    @NonNull
    public final AppCompatTextView toolbarTitle;

    @Bindable
    protected GenresContract.ViewModel mViewModel;
    @Bindable
    protected CategoriesAdapter mAdapter;

    /**
     * Assigns each view once; because the fields are final, a binding never points at a different
     * view.
     */
    protected FragmentGenresTabletBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatTextView genreTitle
        , FrameLayout genresDetail
        , Guideline guiCenter
        , Guideline guiCenter2
        , AppCompatImageView imvSearch
        , RecyclerView rvGenres
        , ConstraintLayout toolbar
        , AppCompatTextView toolbarTitle
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.genreTitle = genreTitle;
        this.genresDetail = genresDetail;
        this.guiCenter = guiCenter;
        this.guiCenter2 = guiCenter2;
        this.imvSearch = imvSearch;
        this.rvGenres = rvGenres;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
    }
    /**
     * Abstract, so what setting the view model triggers is up to the subclass.
     */
    public abstract void setViewModel(@Nullable GenresContract.ViewModel ViewModel);
    @Nullable
    public GenresContract.ViewModel getViewModel() {
        // Returns the stored field, or null if nothing has been set.
        return mViewModel;
    }
    /**
     * Same split as the view model: an abstract setter and a getter backed by the field.
     */
    public abstract void setAdapter(@Nullable CategoriesAdapter Adapter);
    @Nullable
    public CategoriesAdapter getAdapter() {
        return mAdapter;
    }
    @NonNull
    public static FragmentGenresTabletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentGenresTabletBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.fragment_genres_tablet and casts the returned ViewDataBinding to this
        // type.
        return (FragmentGenresTabletBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_genres_tablet, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentGenresTabletBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static FragmentGenresTabletBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the returned root view is not attached anywhere.
        return (FragmentGenresTabletBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_genres_tablet, null, false, component);
    }

    public static FragmentGenresTabletBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentGenresTabletBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view already inflated from this layout instead of inflating a new one.
        return (FragmentGenresTabletBinding)bind(component, view, R.layout.fragment_genres_tablet);
    }
}
