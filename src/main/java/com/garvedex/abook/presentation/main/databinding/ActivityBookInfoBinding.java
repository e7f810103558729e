/*
 * Gives typed access to the views and variables of the activity_book_info layout. A concrete
 * subclass passes each view into the constructor, which stores it in a matching final field and
 * links the nested rating binding. Three bindable variables, the book info view model, the player
 * controller and the download book manager, live in protected fields that getters read and
 * abstract setters leave to the subclass. The static inflate and bind factories all end in
 * ViewDataBinding's inflateInternal or bind with the activity_book_info layout id, and the
 * overloads without a component pass DataBindingUtil.getDefaultComponent().
 */
package com.garvedex.abook.presentation.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.garvedex.abook.presentation.bookInfo.BookInfoContract;
import com.garvedex.abook.presentation.bookInfo.common.DownloadBookManager;
import com.garvedex.abook.presentation.main.R;
import com.garvedex.abook.presentation.player.general.PlayerController;
import com.garvedex.abook.views.player_view.PlayerView;

public abstract class ActivityBookInfoBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton btBack;

  @NonNull
  public final AppCompatImageButton btFavorite;

  @NonNull
  public final AppCompatImageView btPlayBook;

  @NonNull
  public final AppCompatImageView btShare;

  @NonNull
  public final MaterialButton btnDownloadBook;

  @NonNull
  public final MaterialButton btnPlayBook;

  @NonNull
  public final FrameLayout cvBookInfo;

  @NonNull
  public final AppCompatImageView ivBookImage;

  @NonNull
  public final ConstraintLayout llAdditionalInfo;

  @NonNull
  public final LinearLayoutCompat llAuthor;

  @NonNull
  public final LinearLayoutCompat llGenre;

  @NonNull
  public final LinearLayoutCompat llReader;

  @NonNull
  public final LinearLayoutCompat llSeries;

  @NonNull
  public final LinearLayoutCompat llTime;

  /**
   * Binding of an included rating layout rather than a plain view; the constructor registers it as
   * contained so it updates together with this binding.
   */
  @NonNull
  public final LayoutBookRatingBinding ltBookRating;

  @NonNull
  public final ConstraintLayout mainContainer;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ScrollView svBookDescription;

  @NonNull
  public final Toolbar toolbarBook;

  @NonNull
  public final TextView tvBookAuthor;

  @NonNull
  public final TextView tvBookDescription;

  @NonNull
  public final TextView tvBookGenre;

  @NonNull
  public final TextView tvBookReader;

  @NonNull
  public final TextView tvBookSeries;

  @NonNull
  public final TextView tvBookTitle;

  @NonNull
  public final TextView tvBookTotalTimes;

  /**
   * Null until assigned, as are the two fields below; the getters return these fields unchanged,
   * so callers must handle null.
   */
  @Bindable
  protected BookInfoContract.ViewModel mViewModel;

  @Bindable
  protected PlayerController mMediaController;

  @Bindable
  protected DownloadBookManager mDownloadManager;

  /**
   * Passes the binding component, root view and local field count to ViewDataBinding, then copies
   * every argument into its final field; the fields are marked non-null, so a subclass must supply
   * all twenty-six view and binding arguments.
   */
  protected ActivityBookInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton btBack, AppCompatImageButton btFavorite, AppCompatImageView btPlayBook,
      AppCompatImageView btShare, MaterialButton btnDownloadBook, MaterialButton btnPlayBook,
      FrameLayout cvBookInfo, AppCompatImageView ivBookImage, ConstraintLayout llAdditionalInfo,
      LinearLayoutCompat llAuthor, LinearLayoutCompat llGenre, LinearLayoutCompat llReader,
      LinearLayoutCompat llSeries, LinearLayoutCompat llTime, LayoutBookRatingBinding ltBookRating,
      ConstraintLayout mainContainer, PlayerView playerView, ScrollView svBookDescription,
      Toolbar toolbarBook, TextView tvBookAuthor, TextView tvBookDescription, TextView tvBookGenre,
      TextView tvBookReader, TextView tvBookSeries, TextView tvBookTitle,
      TextView tvBookTotalTimes) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btBack = btBack;
    this.btFavorite = btFavorite;
    this.btPlayBook = btPlayBook;
    this.btShare = btShare;
    this.btnDownloadBook = btnDownloadBook;
    this.btnPlayBook = btnPlayBook;
    this.cvBookInfo = cvBookInfo;
    this.ivBookImage = ivBookImage;
    this.llAdditionalInfo = llAdditionalInfo;
    this.llAuthor = llAuthor;
    this.llGenre = llGenre;
    this.llReader = llReader;
    this.llSeries = llSeries;
    this.llTime = llTime;
    this.ltBookRating = ltBookRating;
    // Makes this binding the container of the rating binding, so the rating layout's pending
    // bindings run through this parent instead of separately.
    setContainedBinding(this.ltBookRating);
    this.mainContainer = mainContainer;
    this.playerView = playerView;
    this.svBookDescription = svBookDescription;
    this.toolbarBook = toolbarBook;
    this.tvBookAuthor = tvBookAuthor;
    this.tvBookDescription = tvBookDescription;
    this.tvBookGenre = tvBookGenre;
    this.tvBookReader = tvBookReader;
    this.tvBookSeries = tvBookSeries;
    this.tvBookTitle = tvBookTitle;
    this.tvBookTotalTimes = tvBookTotalTimes;
  }

  /**
   * Abstract so the concrete subclass decides how the new view model is stored and when the bound
   * views refresh; the same holds for the other two setters.
   */
  public abstract void setViewModel(@Nullable BookInfoContract.ViewModel viewModel);

  @Nullable
  public BookInfoContract.ViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setMediaController(@Nullable PlayerController mediaController);

  @Nullable
  public PlayerController getMediaController() {
    return mMediaController;
  }

  public abstract void setDownloadManager(@Nullable DownloadBookManager downloadManager);

  @Nullable
  public DownloadBookManager getDownloadManager() {
    return mDownloadManager;
  }

  /**
   * Root and attachToRoot behave as in LayoutInflater: with attachToRoot false the root only
   * supplies layout parameters and the inflated view is not added to it.
   */
  @NonNull
  public static ActivityBookInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBookInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityBookInfoBinding>inflateInternal(inflater, R.layout.activity_book_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityBookInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout parameters from a container; it
    // goes through the deprecated overload below with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityBookInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityBookInfoBinding>inflateInternal(inflater, R.layout.activity_book_info, null, false, component);
  }

  /**
   * Wraps a view already inflated from activity_book_info instead of inflating a new one.
   */
  public static ActivityBookInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBookInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding's static bind returns the general binding type, hence the cast; the layout
    // id tells it which binding class to create for the view.
    return (ActivityBookInfoBinding)bind(component, view, R.layout.activity_book_info);
  }
}
