/*
 * Declares the main-screen binding: public references to the app bar, the toolbar's back button,
 * title, search view and right action, a content container, bottom navigation, an included player
 * strip binding and a collection target view, plus a bindable player controller. Static inflate
 * and bind methods create an instance for R.layout.activity_main or attach one to an existing
 * view, and a subclass supplies the setter that stores the controller.
 */
package com.garvedex.abook.presentation.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.garvedex.abook.presentation.main.R;
import com.garvedex.abook.presentation.player.general.PlayerController;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appbarMain;

  @NonNull
  public final ImageButton btBack;

  @NonNull
  public final AppCompatImageView btRightAction;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final BottomNavigationView mainNavigationView;

  @NonNull
  public final PlayerStripBinding playerStrip;

  @NonNull
  public final SearchView svSearch;

  @NonNull
  public final AppCompatImageView targetCollection;

  @NonNull
  public final Toolbar toolbarMain;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  /**
   * getMediaController returns this value, which stays null until setMediaController stores one.
   */
  @Bindable
  protected PlayerController mMediaController;

  /**
   * The subclass passes view references already located in the inflated layout. playerStrip is
   * registered as a contained binding so that it is attached to this one.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appbarMain, ImageButton btBack, AppCompatImageView btRightAction,
      FrameLayout container, BottomNavigationView mainNavigationView, PlayerStripBinding playerStrip,
      SearchView svSearch, AppCompatImageView targetCollection, Toolbar toolbarMain,
      AppCompatTextView toolbarTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appbarMain = appbarMain;
    this.btBack = btBack;
    this.btRightAction = btRightAction;
    this.container = container;
    this.mainNavigationView = mainNavigationView;
    this.playerStrip = playerStrip;
    setContainedBinding(this.playerStrip);
    this.svSearch = svSearch;
    this.targetCollection = targetCollection;
    this.toolbarMain = toolbarMain;
    this.toolbarTitle = toolbarTitle;
  }

  public abstract void setMediaController(@Nullable PlayerController mediaController);

  @Nullable
  public PlayerController getMediaController() {
    return mMediaController;
  }

  /**
   * Uses DataBindingUtil's default component. As with LayoutInflater, a true attachToRoot adds the
   * new view tree to root.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  /**
   * Without a parent the layout is inflated detached, with a null root and attachToRoot false.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  /**
   * Builds the binding for a view already inflated from activity_main, using the default
   * component.
   */
  public static ActivityMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
