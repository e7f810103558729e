/*
 * Exposes the seek bar and two text views as final fields set once by the constructor. It also
 * holds the PlayerDelegate that the concrete subclass reads during executeBindings. setDelegate is
 * abstract so the subclass can mark its own dirty bit and request a rebind, while getDelegate just
 * returns the stored field. The static factories always target R.layout.layout_seekbar_track and
 * take the default component from DataBindingUtil when none is given.
 */
package com.garvedex.abook.presentation.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvedex.abook.presentation.bookInfo_v2.BookPlayerContract;
import com.garvedex.abook.presentation.main.R;

/**
 * Typed handle on layout_seekbar_track: the track's seek bar with its played and total times, all
 * bound to the player delegate.
 */
public abstract class LayoutSeekbarTrackBinding extends ViewDataBinding {
  /**
   * The subclass hands this bar both the percent LiveData and the delegate itself.
   */
  @NonNull
  public final SeekBar sbTrackProgress;

  /**
   * Filled by the subclass from delegate.getTrackDurationLD().
   */
  @NonNull
  public final TextView tvTrackDuration;

  /**
   * Filled by the subclass from delegate.getTrackProgressLD().
   */
  @NonNull
  public final TextView tvTrackProgress;

  /**
   * Null is allowed; during binding it leaves all three LiveData references null.
   */
  @Bindable
  protected BookPlayerContract.PlayerDelegate mDelegate;

  /**
   * The subclass passes 3 as the local field count, one slot for each observed LiveData.
   */
  protected LayoutSeekbarTrackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SeekBar sbTrackProgress, TextView tvTrackDuration, TextView tvTrackProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sbTrackProgress = sbTrackProgress;
    this.tvTrackDuration = tvTrackDuration;
    this.tvTrackProgress = tvTrackProgress;
  }

  /**
   * Implementations must store the value, flag it dirty and request a rebind; storing it alone
   * would leave the views stale.
   */
  public abstract void setDelegate(@Nullable BookPlayerContract.PlayerDelegate delegate);

  /**
   * Returns null until a delegate is set.
   */
  @Nullable
  public BookPlayerContract.PlayerDelegate getDelegate() {
    return mDelegate;
  }

  /**
   * Uses the default binding component.
   */
  @NonNull
  public static LayoutSeekbarTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates layout_seekbar_track into root when attachToRoot is true.
   */
  @NonNull
  @Deprecated
  public static LayoutSeekbarTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSeekbarTrackBinding>inflateInternal(inflater, R.layout.layout_seekbar_track, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent.
   */
  @NonNull
  public static LayoutSeekbarTrackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * A null root and false keep the view detached.
   */
  @NonNull
  @Deprecated
  public static LayoutSeekbarTrackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutSeekbarTrackBinding>inflateInternal(inflater, R.layout.layout_seekbar_track, null, false, component);
  }

  /**
   * Binds a view that is already inflated.
   */
  public static LayoutSeekbarTrackBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast holds only for views inflated from layout_seekbar_track.
   */
  @Deprecated
  public static LayoutSeekbarTrackBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutSeekbarTrackBinding)bind(component, view, R.layout.layout_seekbar_track);
  }
}
