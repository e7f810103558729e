/*
 * Implements the player strip binding: four buttons forward clicks to the current
 * PlayerController, and the play/pause image follows the controller's playing LiveData. Setters
 * and LiveData callbacks only set bits in mDirtyFlags under a lock and request a rebind;
 * executeBindings later takes and clears those bits, re-reads the controller, moves the single
 * observed-LiveData slot (local field 0) to the controller's current LiveData and hands it to the
 * play/pause binding adapter. Click listeners are made once and attached only on a full rebind,
 * and they read mMediaController at click time, so swapping the controller never needs them
 * reattached.
 */
package com.garvedex.abook.presentation.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garvedex.abook.presentation.main.BR;
import com.garvedex.abook.presentation.main.R;
import com.garvedex.abook.presentation.main.generated.callback.OnClickListener;

public class PlayerStripBindingImpl extends PlayerStripBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final ConstraintLayout mboundView0;
    @Nullable
    private final View.OnClickListener mCallback25;
    @Nullable
    private final View.OnClickListener mCallback23;
    @Nullable
    private final View.OnClickListener mCallback24;
    @Nullable
    private final View.OnClickListener mCallback22;

    // 0x1: mediaController.getPlayingLive() changed, 0x2: mediaController set, 0x4: full rebind
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views 5 to 7 are found by id rather than by binding tag; the root and the four buttons
        // occupy slots 0 to 4 of the bindings array, which mapBindings sizes to 8.
        sViewsWithIds.put(R.id.ivBookImage, 5);
        sViewsWithIds.put(R.id.tvBookTitle, 6);
        sViewsWithIds.put(R.id.tvBookAuthor, 7);
    }

    public PlayerStripBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PlayerStripBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, used for the playing LiveData under local field id
        // 0.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            );
        this.btNextTrack.setTag(null);
        this.btPlayPause.setTag(null);
        this.btPrevTrack.setTag(null);
        this.btStop.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Each listener carries a source id that _internalCallbackOnClick switches on: 1 previous,
        // 2 play/pause, 3 next, 4 stop; the field names do not follow that order.
        mCallback25 = new OnClickListener(this, 4);
        mCallback23 = new OnClickListener(this, 2);
        mCallback24 = new OnClickListener(this, 3);
        mCallback22 = new OnClickListener(this, 1);
        // Forces the first executeBindings to attach the click listeners and read the controller.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 4 instead of OR-ing is enough, because the 0x4 bit also satisfies the
                // 0x7 mask that re-reads the controller.
                mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false so a caller setting variables generically can tell this
        // layout does not use it; a value of the wrong type fails with a ClassCastException at the
        // cast.
        if (BR.mediaController == variableId) {
            setMediaController((com.garvedex.abook.presentation.player.general.PlayerController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMediaController(@Nullable com.garvedex.abook.presentation.player.general.PlayerController MediaController) {
        // The field is written before the dirty bit is set, so the rebind that bit triggers always
        // sees the new controller, null included.
        this.mMediaController = MediaController;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.mediaController);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed field, so any other id is ignored and causes no
                // rebind.
                return onChangeMediaControllerGetPlayingLive((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMediaControllerGetPlayingLive(androidx.lifecycle.LiveData<java.lang.Boolean> MediaControllerGetPlayingLive, int fieldId) {
        // A LiveData change is reported with BR._all; only then is bit 0x1 set and true returned,
        // which lets the base class schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Swapping the flags out under the lock means a change arriving while views are being
            // updated sets fresh bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean androidxLifecycleMutableLiveDataGetValueIsPlayingLive = null;
        com.garvedex.abook.presentation.player.general.PlayerController mediaController = mMediaController;
        androidx.lifecycle.LiveData<java.lang.Boolean> mediaControllerGetPlayingLive = null;

        // Any of the three bits re-reads the controller, for example a setMediaController call
        // (0x2) or a playing-state change (0x1).
        if ((dirtyFlags & 0x7L) != 0) {

                if (mediaController != null) {
                    // read mediaController.getPlayingLive()
                    mediaControllerGetPlayingLive = mediaController.getPlayingLive();
                }
                // Moves observation from the previous LiveData to the current one, or drops it
                // when the controller or its LiveData is null, so a replaced controller stops
                // driving this strip.
                updateLiveDataRegistration(0, mediaControllerGetPlayingLive);

                if (mediaControllerGetPlayingLive != null) {
                    // read mediaController.getPlayingLive().getValue()
                    androidxLifecycleMutableLiveDataGetValueIsPlayingLive = mediaControllerGetPlayingLive.getValue();
                }
        }
        // The listener objects never change, so they are attached only on the full rebind from
        // invalidateAll; a pass with only 0x1 or 0x2 set skips this block.
        if ((dirtyFlags & 0x4L) != 0) {

            this.btNextTrack.setOnClickListener(mCallback24);
            this.btPlayPause.setOnClickListener(mCallback23);
            this.btPrevTrack.setOnClickListener(mCallback22);
            this.btStop.setOnClickListener(mCallback25);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The adapter receives the LiveData itself, possibly null, rather than its current
            // value.
            com.garvedex.abook.presentation.bookInfo.common.BindingAdaptersKt.changeStatePlayPauseBook(this.btPlayPause, mediaControllerGetPlayingLive);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Reading the field once keeps the null check and the call on the same controller; with no
        // controller set, every click does nothing.
        com.garvedex.abook.presentation.player.general.PlayerController mediaController = mMediaController;
        // mediaController != null
        boolean mediaControllerJavaLangObjectNull = false;

        switch(sourceId) {
            case 1: {
                mediaControllerJavaLangObjectNull = (mediaController) != (null);
                if (mediaControllerJavaLangObjectNull) {

                    mediaController.skipToPrevious();
                }
                break;
            }
            case 2: {
                mediaControllerJavaLangObjectNull = (mediaController) != (null);
                if (mediaControllerJavaLangObjectNull) {

                    mediaController.playPause();
                }
                break;
            }
            case 3: {
                mediaControllerJavaLangObjectNull = (mediaController) != (null);
                if (mediaControllerJavaLangObjectNull) {

                    mediaController.skipToNext();
                }
                break;
            }
            case 4: {
                mediaControllerJavaLangObjectNull = (mediaController) != (null);
                if (mediaControllerJavaLangObjectNull) {

                    mediaController.stop();
                }
                break;
            }
        }
    }
}
