/*
 * Declares the views of the activity_book_player layout and its two bindable variables, a player
 * view model and a playlist tracks adapter. It also provides static factories that inflate that
 * layout or bind an existing view to it. A subclass supplies the views to the constructor and
 * implements the two setters, while the getters here only return the stored fields.
 */
package com.garvedex.abook.presentation.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.garvedex.abook.presentation.bookInfo_v2.BookPlayerContract;
import com.garvedex.abook.presentation.bookInfo_v2.common.rv_tracks.PlaylistTracksAdapter;
import com.garvedex.abook.presentation.main.R;
import com.garvedex.abook.views.player_view.ActionButtonsView;

/**
 * The class is abstract because the setters for the bindable variables are left to a subclass.
 */
public abstract class ActivityBookPlayerBinding extends ViewDataBinding {
  @NonNull
  public final ActionButtonsView actionButtons;

  @NonNull
  public final AppCompatImageView btnAddToFavorite;

  @NonNull
  public final AppCompatImageView btnBack;

  @NonNull
  public final MaterialButton btnDownloadBook;

  @NonNull
  public final AppCompatImageView btnShare;

  @NonNull
  public final ConstraintLayout contentContainer;

  @NonNull
  public final AppCompatImageView imvBook;

  @NonNull
  public final FrameLayout infoContainer;

  @NonNull
  public final LayoutBookRatingBinding ltBookRating;

  @NonNull
  public final FrameLayout playerContainer;

  @NonNull
  public final LayoutTabletPlayerBinding playerLayout;

  @NonNull
  public final TextView tvBookTitle;

  @Bindable
  protected BookPlayerContract.ViewModel mViewModel;

  @Bindable
  protected PlaylistTracksAdapter mPlayListAdapter;

  /**
   * The views must arrive in exactly this parameter order, and _localFieldCount is handed to the
   * base class as the number of observed field slots.
   */
  protected ActivityBookPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ActionButtonsView actionButtons, AppCompatImageView btnAddToFavorite,
      AppCompatImageView btnBack, MaterialButton btnDownloadBook, AppCompatImageView btnShare,
      ConstraintLayout contentContainer, AppCompatImageView imvBook, FrameLayout infoContainer,
      LayoutBookRatingBinding ltBookRating, FrameLayout playerContainer,
      LayoutTabletPlayerBinding playerLayout, TextView tvBookTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionButtons = actionButtons;
    this.btnAddToFavorite = btnAddToFavorite;
    this.btnBack = btnBack;
    this.btnDownloadBook = btnDownloadBook;
    this.btnShare = btnShare;
    this.contentContainer = contentContainer;
    this.imvBook = imvBook;
    this.infoContainer = infoContainer;
    this.ltBookRating = ltBookRating;
    // Registering each included binding as contained makes it a child of this binding, so it takes
    // part in this binding's work.
    setContainedBinding(this.ltBookRating);
    this.playerContainer = playerContainer;
    this.playerLayout = playerLayout;
    setContainedBinding(this.playerLayout);
    this.tvBookTitle = tvBookTitle;
  }

  public abstract void setViewModel(@Nullable BookPlayerContract.ViewModel viewModel);

  @Nullable
  public BookPlayerContract.ViewModel getViewModel() {
    // Returns null until a subclass's setter has stored a view model in mViewModel.
    return mViewModel;
  }

  public abstract void setPlayListAdapter(@Nullable PlaylistTracksAdapter PlayListAdapter);

  @Nullable
  public PlaylistTracksAdapter getPlayListAdapter() {
    return mPlayListAdapter;
  }

  @NonNull
  public static ActivityBookPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the application's default binding component; the overload with a component is
    // deprecated.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBookPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_book_player under root, attaching it only when attachToRoot is
    // true.
    return ViewDataBinding.<ActivityBookPlayerBinding>inflateInternal(inflater, R.layout.activity_book_player, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBookPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBookPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller decides where to place the root
    // view.
    return ViewDataBinding.<ActivityBookPlayerBinding>inflateInternal(inflater, R.layout.activity_book_player, null, false, component);
  }

  public static ActivityBookPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBookPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, and the layout id tells the base class which layout the
    // view is expected to come from.
    return (ActivityBookPlayerBinding)bind(component, view, R.layout.activity_book_player);
  }
}
