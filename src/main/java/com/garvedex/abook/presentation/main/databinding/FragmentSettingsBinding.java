/*
 * Declares the typed binding for the settings layout. It exposes fourteen views as final fields:
 * three ConstraintLayout rows, four AppCompatImageView icons, four LinearLayout rows and three
 * Switches, plus one bindable SettingsContract.ViewModel. Every static inflate and bind overload
 * routes to ViewDataBinding.inflateInternal or bind with R.layout.fragment_settings, falling back
 * to DataBindingUtil's default component. Views are assigned once in the constructor, so callers
 * attach listeners and read switch states through these fields.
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
 * Binding for R.layout.fragment_settings: the three switches and the four link rows.
 */
public abstract class FragmentSettingsBinding extends ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clNotifications;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clTheme;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clUiOrientation;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imNotifications;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imRating;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imTheme;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView imUiOrientation;

    @NonNull
    public final android.widget.LinearLayout llMoreApp;

    @NonNull
    public final android.widget.LinearLayout llRateApp;

    @NonNull
    public final android.widget.LinearLayout llShare;

    @NonNull
    public final android.widget.LinearLayout llVisitDevSite;

    /**
     * The Switches are exposed as final fields, so a holder of the binding can set listeners or
     * the checked state on them directly.
     */
    @NonNull
    public final android.widget.Switch swNotifications;

    @NonNull
    public final android.widget.Switch swTheme;

    @NonNull
    public final android.widget.Switch swUiOrientation;

    /**
     * Set through the abstract setViewModel; getViewModel returns this field, which stays null
     * until it is set.
     */
    @Bindable
    protected com.garvedex.abook.presentation.settings.SettingsContract.ViewModel mViewModel;

    /**
     * Views arrive in alphabetical field order from the implementation's mapped array and are
     * stored once; none can be replaced afterwards.
     */
    protected FragmentSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout clNotifications
        , androidx.constraintlayout.widget.ConstraintLayout clTheme
        , androidx.constraintlayout.widget.ConstraintLayout clUiOrientation
        , androidx.appcompat.widget.AppCompatImageView imNotifications
        , androidx.appcompat.widget.AppCompatImageView imRating
        , androidx.appcompat.widget.AppCompatImageView imTheme
        , androidx.appcompat.widget.AppCompatImageView imUiOrientation
        , android.widget.LinearLayout llMoreApp
        , android.widget.LinearLayout llRateApp
        , android.widget.LinearLayout llShare
        , android.widget.LinearLayout llVisitDevSite
        , android.widget.Switch swNotifications
        , android.widget.Switch swTheme
        , android.widget.Switch swUiOrientation
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.clNotifications = clNotifications;
        this.clTheme = clTheme;
        this.clUiOrientation = clUiOrientation;
        this.imNotifications = imNotifications;
        this.imRating = imRating;
        this.imTheme = imTheme;
        this.imUiOrientation = imUiOrientation;
        this.llMoreApp = llMoreApp;
        this.llRateApp = llRateApp;
        this.llShare = llShare;
        this.llVisitDevSite = llVisitDevSite;
        this.swNotifications = swNotifications;
        this.swTheme = swTheme;
        this.swUiOrientation = swUiOrientation;
    }

    /**
     * Abstract, so the implementation decides what storing a view model triggers.
     */
    public abstract void setViewModel(@Nullable com.garvedex.abook.presentation.settings.SettingsContract.ViewModel ViewModel);

    @Nullable
    public com.garvedex.abook.presentation.settings.SettingsContract.ViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passes the default component on to the overload that does the inflation.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates fragment_settings, attaching it to root only when attachToRoot is true, and
        // returns the binding tied to the new view.
        return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching.
        return ViewDataBinding.<FragmentSettingsBinding>inflateInternal(inflater, R.layout.fragment_settings, null, false, component);
    }

    public static FragmentSettingsBinding bind(@NonNull View view) {
        // Binds an existing fragment_settings view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentSettingsBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the binding, and the cast assumes the view came from
        // fragment_settings.
        return (FragmentSettingsBinding)bind(component, view, R.layout.fragment_settings);
    }
}
