/*
 * Typed handle for one playlist row of R.layout.list_item_track, exposing the now-playing icon and
 * the name and time text views. A Track and a TrackClickListener go in through abstract setters
 * that a subclass implements. The getters only return the protected fields. Instances come from
 * the inflate overloads or from bind on an existing row view.
 */
package com.garvedex.abook.presentation.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvedex.abook.domain.entity.Track;
import com.garvedex.abook.presentation.bookInfo.common.TrackClickListener;
import com.garvedex.abook.presentation.main.R;

/**
 * Typed handle on list_item_track: one playlist row with its track and the click listener.
 */
public abstract class ListItemTrackBinding extends ViewDataBinding {
  /**
   * Final and non-null, so a holder can keep the reference for the row's lifetime.
   */
  @NonNull
  public final AppCompatImageView ivCurrentlyPlaying;

  @NonNull
  public final TextView tvTrackName;

  @NonNull
  public final TextView tvTrackTime;

  /**
   * Null until setItem is called; getItem returns it unchanged.
   */
  @Bindable
  protected Track mItem;

  /**
   * Null means no listener has been set for the row.
   */
  @Bindable
  protected TrackClickListener mClickListener;

  /**
   * Hands the component, root and observed local field count to ViewDataBinding, then keeps the
   * three views.
   */
  protected ListItemTrackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivCurrentlyPlaying, TextView tvTrackName, TextView tvTrackTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivCurrentlyPlaying = ivCurrentlyPlaying;
    this.tvTrackName = tvTrackName;
    this.tvTrackTime = tvTrackTime;
  }

  public abstract void setItem(@Nullable Track item);

  @Nullable
  public Track getItem() {
    return mItem;
  }

  public abstract void setClickListener(@Nullable TrackClickListener clickListener);

  @Nullable
  public TrackClickListener getClickListener() {
    return mClickListener;
  }

  /**
   * Default component; attachToRoot false gives a detached row sized by root's layout params.
   */
  @NonNull
  public static ListItemTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ListItemTrackBinding>inflateInternal(inflater, R.layout.list_item_track, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the row gets no container layout params.
   */
  @NonNull
  public static ListItemTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ListItemTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ListItemTrackBinding>inflateInternal(inflater, R.layout.list_item_track, null, false, component);
  }

  /**
   * The view should be the root of an inflated list_item_track; the result is cast to this type.
   */
  public static ListItemTrackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListItemTrackBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListItemTrackBinding)bind(component, view, R.layout.list_item_track);
  }
}
