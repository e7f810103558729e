/*
 * Concrete tablet player binding that drives its views from a bitmask of dirty flags. Setters,
 * LiveData changes and changes in the included seek bar binding each set a bit and request a
 * rebind. executeBindings then takes a snapshot of the bits and runs only the blocks whose masks
 * match. Those blocks hand the delegate's play-state LiveData to the play buttons, pass the
 * delegate to the seek bar binding and assign the adapter to the tracks list. The meaning of each
 * bit is listed after mDirtyFlags.
 */
package com.garvedex.abook.presentation.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garvedex.abook.presentation.main.BR;
import com.garvedex.abook.presentation.main.R;

public class LayoutTabletPlayerBindingImpl extends LayoutTabletPlayerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Seven slots to match the binding array; the layout_seekbar_track include under the root
        // view (index 0) is stored at index 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0, 
            new String[] {"layout_seekbar_track"},
            new int[] {3},
            new int[] {com.garvedex.abook.presentation.main.R.layout.layout_seekbar_track});
        // Views that have ids but no binding expressions, placed at indices 4 to 6; indices 1 and
        // 2 are found through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_playlist_label, 4);
        sViewsWithIds.put(R.id.controls, 5);
        sViewsWithIds.put(R.id.tv_speed, 6);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LayoutTabletPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once and fills a 7-element array by index, which the
        // private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private LayoutTabletPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observable slots: slot 0 is the delegate's isPlayNowLD LiveData and slot 1 is the
        // seek bar binding, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.LinearLayout) bindings[5]
            , (com.garvedex.abook.views.player_view.VerticalPlayerButtonsView) bindings[2]
            , (com.garvedex.abook.presentation.main.databinding.LayoutSeekbarTrackBinding) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tag that mapBindings used to locate this view, leaving the tag free.
        this.mboundView0.setTag(null);
        this.playerControls.setTag(null);
        this.tvTracks.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 4 (0x10). Every mask in executeBindings includes it (for example
                // 0x10 & 0x15 = 0x10), so the next pass refreshes every view.
                mDirtyFlags = 0x10L;
        }
        // The seek bar binding keeps its own flags, so it has to be invalidated as well.
        seekBarTrackContainer.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here too.
        if (seekBarTrackContainer.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.playerDelegate == variableId) {
            setPlayerDelegate((com.garvedex.abook.presentation.bookInfo_v2.BookPlayerContract.PlayerDelegate) variable);
        }
        else if (BR.playListAdapter == variableId) {
            setPlayListAdapter((com.garvedex.abook.presentation.bookInfo_v2.common.rv_tracks.PlaylistTracksAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPlayerDelegate(@Nullable com.garvedex.abook.presentation.bookInfo_v2.BookPlayerContract.PlayerDelegate PlayerDelegate) {
        this.mPlayerDelegate = PlayerDelegate;
        synchronized(this) {
            // Flag 2 (0x4) falls inside the 0x15 and 0x14 masks, so the play buttons and the seek
            // bar delegate refresh; 0x4 & 0x18 = 0, so the adapter is left alone.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.playerDelegate);
        super.requestRebind();
    }
    public void setPlayListAdapter(@Nullable com.garvedex.abook.presentation.bookInfo_v2.common.rv_tracks.PlaylistTracksAdapter PlayListAdapter) {
        this.mPlayListAdapter = PlayListAdapter;
        synchronized(this) {
            // Flag 3 (0x8) only falls inside the 0x18 mask, so only the RecyclerView adapter is
            // reassigned.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.playListAdapter);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the lifecycle owner on so the included binding's own LiveData observation follows
        // the same lifecycle.
        seekBarTrackContainer.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePlayerDelegateIsPlayNowLD((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeSeekBarTrackContainer((com.garvedex.abook.presentation.main.databinding.LayoutSeekbarTrackBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangePlayerDelegateIsPlayNowLD(androidx.lifecycle.LiveData<java.lang.Boolean> PlayerDelegateIsPlayNowLD, int fieldId) {
        // Any other field id returns false, which requests no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Flag 0 (0x1) falls inside the 0x15 mask, so a new play-state value reruns
                    // the handlePlayBtn block.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSeekBarTrackContainer(com.garvedex.abook.presentation.main.databinding.LayoutSeekbarTrackBinding SeekBarTrackContainer, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    // Flag 1 (0x2) is in none of the masks, but returning true still requests a
                    // rebind, whose last step runs the seek bar binding's own pending updates.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so bits set by a setter during this pass
            // are kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garvedex.abook.presentation.bookInfo_v2.BookPlayerContract.PlayerDelegate playerDelegate = mPlayerDelegate;
        com.garvedex.abook.presentation.bookInfo_v2.common.rv_tracks.PlaylistTracksAdapter playListAdapter = mPlayListAdapter;
        java.lang.Boolean playerDelegateIsPlayNowLD = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> playerDelegateIsPlayNowLD1 = null;

        if ((dirtyFlags & 0x15L) != 0) {



                if (playerDelegate != null) {
                    // read playerDelegate.isPlayNowLD
                    playerDelegateIsPlayNowLD1 = playerDelegate.isPlayNowLD();
                }
                // Replaces the LiveData watched in slot 0; passing null, as happens when the
                // delegate is null, stops watching the previous one.
                updateLiveDataRegistration(0, playerDelegateIsPlayNowLD1);


                if (playerDelegateIsPlayNowLD1 != null) {
                    // read playerDelegate.isPlayNowLD.getValue()
                    playerDelegateIsPlayNowLD = playerDelegateIsPlayNowLD1.getValue();
                }
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // Receives the LiveData itself, not its current value, and may receive null when the
            // delegate is null.
            com.garvedex.abook.presentation.bookInfo_v2.common.BindingAdaptersKt.handlePlayBtn(this.playerControls, playerDelegateIsPlayNowLD1);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // Runs on a delegate change or a full invalidation, but not when only the play-state
            // LiveData emits.
            this.seekBarTrackContainer.setDelegate(playerDelegate);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            this.tvTracks.setAdapter(playListAdapter);
        }
        // Runs last, so the seek bar binding's pass sees the delegate set just above.
        executeBindingsOn(seekBarTrackContainer);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): playerDelegate.isPlayNowLD
        flag 1 (0x2L): seekBarTrackContainer
        flag 2 (0x4L): playerDelegate
        flag 3 (0x8L): playListAdapter
        flag 4 (0x10L): null
    flag mapping end*/
}
