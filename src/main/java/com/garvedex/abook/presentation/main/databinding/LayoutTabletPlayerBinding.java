/*
 * Abstract binding for the tablet player layout. It exposes the layout's views as final fields and
 * holds two bindable variables, a playlist adapter and a player delegate, each with a getter. The
 * setters are abstract, so a subclass decides how a new value reaches the views. The static
 * inflate and bind methods create an instance for R.layout.layout_tablet_player, either by
 * inflating the layout or from a view that already exists. The seek bar section is a nested
 * binding that the constructor links to this one, so the two refresh together.
 */
package com.garvedex.abook.presentation.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.garvedex.abook.presentation.bookInfo_v2.BookPlayerContract;
import com.garvedex.abook.presentation.bookInfo_v2.common.rv_tracks.PlaylistTracksAdapter;
import com.garvedex.abook.presentation.main.R;
import com.garvedex.abook.views.player_view.VerticalPlayerButtonsView;

public abstract class LayoutTabletPlayerBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout controls;

  @NonNull
  public final VerticalPlayerButtonsView playerControls;

  @NonNull
  public final LayoutSeekbarTrackBinding seekBarTrackContainer;

  @NonNull
  public final TextView tvPlaylistLabel;

  @NonNull
  public final AppCompatTextView tvSpeed;

  @NonNull
  public final RecyclerView tvTracks;

  /**
   * Stays null until setPlayListAdapter is called; the getter returns whatever was last set,
   * including null.
   */
  @Bindable
  protected PlaylistTracksAdapter mPlayListAdapter;

  @Bindable
  protected BookPlayerContract.PlayerDelegate mPlayerDelegate;

  /**
   * _localFieldCount is the number of observable slots the base class tracks for this binding, and
   * the view arguments arrive already cast from the inflated tree.
   */
  protected LayoutTabletPlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout controls, VerticalPlayerButtonsView playerControls,
      LayoutSeekbarTrackBinding seekBarTrackContainer, TextView tvPlaylistLabel,
      AppCompatTextView tvSpeed, RecyclerView tvTracks) {
    super(_bindingComponent, _root, _localFieldCount);
    this.controls = controls;
    this.playerControls = playerControls;
    this.seekBarTrackContainer = seekBarTrackContainer;
    // Links the included seek bar binding to this binding so that its rebind requests go through
    // this one instead of being scheduled on their own.
    setContainedBinding(this.seekBarTrackContainer);
    this.tvPlaylistLabel = tvPlaylistLabel;
    this.tvSpeed = tvSpeed;
    this.tvTracks = tvTracks;
  }

  /**
   * An implementation is expected to store the value in mPlayListAdapter and schedule a rebind;
   * the field alone does not update the RecyclerView.
   */
  public abstract void setPlayListAdapter(@Nullable PlaylistTracksAdapter playListAdapter);

  @Nullable
  public PlaylistTracksAdapter getPlayListAdapter() {
    return mPlayListAdapter;
  }

  public abstract void setPlayerDelegate(@Nullable BookPlayerContract.PlayerDelegate playerDelegate);

  @Nullable
  public BookPlayerContract.PlayerDelegate getPlayerDelegate() {
    return mPlayerDelegate;
  }

  @NonNull
  public static LayoutTabletPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent set on DataBindingUtil, which may be null if none was
    // ever set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTabletPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params and the inflated view is not
    // added to it.
    return ViewDataBinding.<LayoutTabletPlayerBinding>inflateInternal(inflater, R.layout.layout_tablet_player, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTabletPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LayoutTabletPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the layout root's layout params are ignored until the caller
    // attaches the view somewhere.
    return ViewDataBinding.<LayoutTabletPlayerBinding>inflateInternal(inflater, R.layout.layout_tablet_player, null, false, component);
  }

  public static LayoutTabletPlayerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTabletPlayerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from layout_tablet_player.
    return (LayoutTabletPlayerBinding)bind(component, view, R.layout.layout_tablet_player);
  }
}
