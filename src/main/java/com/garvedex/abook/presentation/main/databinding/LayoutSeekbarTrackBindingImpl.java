/*
 * Binds layout_seekbar_track to a PlayerDelegate through a five-bit dirty mask. Bits 0x1, 0x2 and
 * 0x4 mark changes in the percent, played and total LiveData; 0x8 marks a new delegate and 0x10 a
 * full invalidation. setDelegate and the onChange handlers only set bits. executeBindings swaps
 * the mask out under the lock, re-reads and re-registers each LiveData whose own bit or a parent
 * bit is set, then pushes the values through the BindingAdaptersKt adapters. Observation slots 0
 * to 2 in updateLiveDataRegistration must match the cases in onFieldChange.
 */
package com.garvedex.abook.presentation.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garvedex.abook.presentation.main.BR;

/**
 * Follows the delegate's progress LiveData (percent on the bar, played and total times as text)
 * and reports a released seek back to it.
 */
public class LayoutSeekbarTrackBindingImpl extends LayoutSeekbarTrackBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.view.ViewGroup mboundView0;

    public LayoutSeekbarTrackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots are mapped: 0 is the root, 1 the seek bar, 2 the played-time text and 3 the
        // total-time text.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutSeekbarTrackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 local fields, one for each LiveData slot; the views are passed in the base
        // constructor's parameter order, so bindings[3] becomes tvTrackDuration.
        super(bindingComponent, root, 3
            , (android.widget.SeekBar) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        // Clearing each tag removes the marker left by inflation before setRootTag attaches this
        // binding.
        this.mboundView0.setTag(null);
        this.sbTrackProgress.setTag(null);
        this.tvTrackDuration.setTag(null);
        this.tvTrackProgress.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 alone is enough, because every mask tested in executeBindings includes it,
                // so all three LiveData are re-read and all four adapters run.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Stays true until the first pass, since the field starts at all ones.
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
        // Only BR.delegate is accepted; any other id returns false and changes nothing.
        if (BR.delegate == variableId) {
            setDelegate((com.garvedex.abook.presentation.bookInfo_v2.BookPlayerContract.PlayerDelegate) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDelegate(@Nullable com.garvedex.abook.presentation.bookInfo_v2.BookPlayerContract.PlayerDelegate Delegate) {
        this.mDelegate = Delegate;
        synchronized(this) {
            // 0x8 is part of masks 0x19, 0x1a, 0x1c and 0x18, so setting any delegate, even the
            // same one or null, re-reads all three LiveData and re-runs every adapter.
            mDirtyFlags |= 0x8L;
        }
        // Notifies property observers first, then schedules executeBindings with requestRebind.
        notifyPropertyChanged(BR.delegate);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case number is the slot passed to updateLiveDataRegistration, so 0, 1 and 2 mean
        // percent, played and total; the unchecked casts hold only while that pairing stays
        // intact.
        switch (localFieldId) {
            case 0 :
                return onChangeDelegateTrackPercentProgressLD((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeDelegateTrackProgressLD((androidx.lifecycle.LiveData<java.lang.Long>) object, fieldId);
            case 2 :
                return onChangeDelegateTrackDurationLD((androidx.lifecycle.LiveData<java.lang.Long>) object, fieldId);
        }
        return false;
    }
    /**
     * Handles only BR._all; any other field id returns false and sets no bit.
     */
    private boolean onChangeDelegateTrackPercentProgressLD(androidx.lifecycle.LiveData<java.lang.Integer> DelegateTrackPercentProgressLD, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1: marks the played time with 0x2.
     */
    private boolean onChangeDelegateTrackProgressLD(androidx.lifecycle.LiveData<java.lang.Long> DelegateTrackProgressLD, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2: marks the total time with 0x4.
     */
    private boolean onChangeDelegateTrackDurationLD(androidx.lifecycle.LiveData<java.lang.Long> DelegateTrackDurationLD, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Because the mask is copied and zeroed under the lock, a change that arrives during
            // binding sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once, so every block in this pass sees the same delegate.
        com.garvedex.abook.presentation.bookInfo_v2.BookPlayerContract.PlayerDelegate delegate = mDelegate;
        androidx.lifecycle.LiveData<java.lang.Integer> delegateTrackPercentProgressLD = null;
        androidx.lifecycle.LiveData<java.lang.Long> delegateTrackProgressLD = null;
        androidx.lifecycle.LiveData<java.lang.Long> delegateTrackDurationLD = null;

        // 0x19 is invalidate, delegate and percent; for example, after setDelegate the mask is
        // 0x8, and 0x8 & 0x19 = 0x8, so the percent LiveData is fetched again.
        if ((dirtyFlags & 0x19L) != 0) {

                if (delegate != null) {
                    // read delegate.trackPercentProgressLD
                    delegateTrackPercentProgressLD = delegate.getTrackPercentProgressLD();
                }
                // Runs even when delegate is null, so the null registration drops the observer on
                // slot 0 and the old delegate's LiveData stops driving the bar.
                updateLiveDataRegistration(0, delegateTrackPercentProgressLD);
        }
        // 0x1a is invalidate, delegate and played-time change.
        if ((dirtyFlags & 0x1aL) != 0) {

                if (delegate != null) {
                    // read delegate.trackProgressLD
                    delegateTrackProgressLD = delegate.getTrackProgressLD();
                }
                updateLiveDataRegistration(1, delegateTrackProgressLD);
        }
        // 0x1c is invalidate, delegate and total-time change.
        if ((dirtyFlags & 0x1cL) != 0) {

                if (delegate != null) {
                    // read delegate.trackDurationLD
                    delegateTrackDurationLD = delegate.getTrackDurationLD();
                }
                updateLiveDataRegistration(2, delegateTrackDurationLD);
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {
            // api target 1

            com.garvedex.abook.presentation.bookInfo_v2.common.BindingAdaptersKt.setupSeekBarProgress(this.sbTrackProgress, delegateTrackPercentProgressLD);
        }
        // 0x18 leaves out the LiveData bits, so a percent tick alone (0x1) reaches the adapter
        // above but not this one; the delegate is wired to the bar only on a new delegate or a
        // full invalidation.
        if ((dirtyFlags & 0x18L) != 0) {
            // api target 1

            com.garvedex.abook.presentation.bookInfo_v2.common.BindingAdaptersKt.setupSeekBarProgress(this.sbTrackProgress, delegate);
        }
        // A played-time tick (mask 0x2) updates only this text view.
        if ((dirtyFlags & 0x1aL) != 0) {
            // api target 1

            com.garvedex.abook.presentation.bookInfo_v2.common.BindingAdaptersKt.setupTrackDuration(this.tvTrackProgress, delegateTrackProgressLD);
        }
        // Total time goes through the same adapter as the played time, into the other view.
        if ((dirtyFlags & 0x1cL) != 0) {
            // api target 1

            com.garvedex.abook.presentation.bookInfo_v2.common.BindingAdaptersKt.setupTrackDuration(this.tvTrackDuration, delegateTrackDurationLD);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): delegate.trackPercentProgressLD
        flag 1 (0x2L): delegate.trackProgressLD
        flag 2 (0x4L): delegate.trackDurationLD
        flag 3 (0x8L): delegate
        flag 4 (0x10L): null
    flag mapping end*/
}
