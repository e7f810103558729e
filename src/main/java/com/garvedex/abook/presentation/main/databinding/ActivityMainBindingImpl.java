/*
 * Implements the main-screen binding, whose only bindable value, the player controller, is
 * forwarded to the included player strip. Setting the controller marks bit 0x2, and invalidateAll
 * marks 0x4. executeBindings pushes the controller to the strip when either bit is set, then
 * always flushes the strip's own pending bindings.
 */
package com.garvedex.abook.presentation.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.garvedex.abook.presentation.main.BR;
import com.garvedex.abook.presentation.main.R;

public class ActivityMainBindingImpl extends ActivityMainBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 11 slots. Slot 0 is the root, which includes player_strip into slot 1, and
        // slots 2 to 10 are views found only by id, matching the casts in the constructor.
        sIncludes = new ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"player_strip"},
            new int[] {1},
            new int[] {R.layout.player_strip});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appbarMain, 2);
        sViewsWithIds.put(R.id.toolbarMain, 3);
        sViewsWithIds.put(R.id.btBack, 4);
        sViewsWithIds.put(R.id.toolbarTitle, 5);
        sViewsWithIds.put(R.id.svSearch, 6);
        sViewsWithIds.put(R.id.btRightAction, 7);
        sViewsWithIds.put(R.id.container, 8);
        sViewsWithIds.put(R.id.mainNavigationView, 9);
        sViewsWithIds.put(R.id.target_collection, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills the 11-slot array that the private constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the single observable slot, slot 0, which onFieldChange uses for the player
        // strip include.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[2]
            , (android.widget.ImageButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (com.google.android.material.bottomnavigation.BottomNavigationView) bindings[9]
            , (com.garvedex.abook.presentation.main.databinding.PlayerStripBinding) bindings[1]
            , (androidx.appcompat.widget.SearchView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (androidx.appcompat.widget.Toolbar) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starting with the invalidate-all bit means the first pass sets the controller on the
        // strip, even when it is null.
        invalidateAll();
    }

    /**
     * Replaces any pending bits with 0x4. The only mask, 0x6, contains 0x4, so nothing is skipped.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        playerStrip.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (playerStrip.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Any id other than mediaController returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.mediaController == variableId) {
            setMediaController((com.garvedex.abook.presentation.player.general.PlayerController) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 falls within mask 0x6, so the next pass hands the new controller, null included, to
     * the player strip.
     */
    @Override
    public void setMediaController(@Nullable com.garvedex.abook.presentation.player.general.PlayerController MediaController) {
        this.mMediaController = MediaController;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.mediaController);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        playerStrip.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Only slot 0 is observed, so any other slot id returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePlayerStrip((com.garvedex.abook.presentation.main.databinding.PlayerStripBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Sets 0x1, which mask 0x6 does not test; the strip is refreshed instead by the
     * executeBindingsOn call that ends each pass.
     */
    private boolean onChangePlayerStrip(com.garvedex.abook.presentation.main.databinding.PlayerStripBinding PlayerStrip, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and cleared under the lock so that a change during the pass is kept for
     * the next one. Flags 0x2 give 0x2 & 0x6 = 0x2, so the strip receives the controller. Flags
     * 0x1 give 0, so only the final flush runs.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garvedex.abook.presentation.player.general.PlayerController mediaController = mMediaController;
        if ((dirtyFlags & 0x6L) != 0) {

            this.playerStrip.setMediaController(mediaController);
        }
        executeBindingsOn(playerStrip);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): playerStrip
        flag 1 (0x2L): mediaController
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
