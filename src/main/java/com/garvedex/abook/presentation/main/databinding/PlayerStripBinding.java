/*
 * Declares the typed view holder for the player_strip layout: seven final view references, filled
 * once by a subclass constructor, plus one bindable PlayerController slot that the concrete
 * subclass stores through setMediaController and this class reads back through getMediaController.
 * Every inflate overload ends in ViewDataBinding.inflateInternal with R.layout.player_strip, and
 * both bind overloads attach to a view already inflated from that layout, so the concrete binding
 * type is picked by the data binding runtime rather than by callers.
 */
package com.garvedex.abook.presentation.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.garvedex.abook.presentation.main.R;
import com.garvedex.abook.presentation.player.general.PlayerController;

public abstract class PlayerStripBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatImageButton btNextTrack;
    @NonNull
    public final AppCompatImageView btPlayPause;
    @NonNull
    public final AppCompatImageButton btPrevTrack;
    @NonNull
    public final AppCompatImageButton btStop;
    @NonNull
    public final AppCompatImageView ivBookImage;
    @NonNull
    public final TextView tvBookAuthor;
    @NonNull
    public final TextView tvBookTitle;
    /**
     * Holds the controller the strip's buttons act on; it stays null until setMediaController is
     * called, and the subclass reads it on every click and every rebind.
     */
    @Bindable
    protected PlayerController mMediaController;

    protected PlayerStripBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 AppCompatImageButton btNextTrack, AppCompatImageView btPlayPause,
                                 AppCompatImageButton btPrevTrack, AppCompatImageButton btStop,
                                 AppCompatImageView ivBookImage, TextView tvBookAuthor, TextView tvBookTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btNextTrack = btNextTrack;
        this.btPlayPause = btPlayPause;
        this.btPrevTrack = btPrevTrack;
        this.btStop = btStop;
        this.ivBookImage = ivBookImage;
        this.tvBookAuthor = tvBookAuthor;
        this.tvBookTitle = tvBookTitle;
    }

    /**
     * Implementations must store the controller and schedule a rebind so that the play/pause state
     * and the click handlers pick it up.
     */
    public abstract void setMediaController(@Nullable PlayerController mediaController);

    @Nullable
    public PlayerController getMediaController() {
        return mMediaController;
    }

    @NonNull
    public static PlayerStripBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component; passing attachToRoot true adds the
        // inflated strip to root at once.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PlayerStripBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.player_strip, root, attachToRoot, component);
    }

    @NonNull
    public static PlayerStripBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static PlayerStripBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false for attaching, so the strip is inflated without a
        // parent's layout params and the caller must add it to a view hierarchy itself.
        return ViewDataBinding.inflateInternal(inflater, R.layout.player_strip, null, false, component);
    }

    public static PlayerStripBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PlayerStripBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to be the root inflated from player_strip, since the layout id
        // tells the runtime which binding to build for it.
        return (PlayerStripBinding)bind(component, view, R.layout.player_strip);
    }
}
