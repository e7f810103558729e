/*
 * Binds one Track row: it fills the name and duration text views and turns a tap on the root into
 * a call to the click listener with whatever track is bound at that moment. Each setter stores its
 * variable, raises a dirty bit and asks for a rebind. executeBindings later snapshots and clears
 * the bits under the lock and touches only the views whose bits are set. The root click listener
 * is attached once, on the setup bit that invalidateAll raises. The click listener variable is
 * read only when a tap happens, so changing it never touches a view.
 */
package com.garvedex.abook.presentation.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garvedex.abook.presentation.main.BR;
import com.garvedex.abook.presentation.main.R;

/**
 * Shows the track's name and length (seconds, shown as time); a tap on the row goes to
 * clickListener.onClick(item).
 */
public class ListItemTrackBindingImpl extends ListItemTrackBinding implements com.garvedex.abook.presentation.main.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // ivCurrentlyPlaying has an id but no expression, so it gets fixed slot 3 in the four-slot
        // array that mapBindings fills; slot 0 is the root, and 1 and 2 are the two text views
        // cast below.
        sViewsWithIds.put(R.id.ivCurrentlyPlaying, 3);
    }
    // views
    @NonNull
    private final android.view.ViewGroup mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ListItemTrackBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemTrackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        // Clears the layout tags through which mapBindings located these views; setRootTag then
        // ties the root view to this binding.
        this.mboundView0.setTag(null);
        this.tvTrackName.setTag(null);
        this.tvTrackTime.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.garvedex.abook.presentation.main.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the setup bit 0x4 is set, but it also lies inside the 0x5 mask, so the next
                // pass reattaches the root listener and refreshes both texts. It also replaces the
                // all-ones start value of mDirtyFlags.
                mDirtyFlags = 0x4L;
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
        if (BR.item == variableId) {
            setItem((com.garvedex.abook.domain.entity.Track) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((com.garvedex.abook.presentation.bookInfo.common.TrackClickListener) variable);
        }
        else {
            // Any id other than item or clickListener stores nothing and returns false, telling
            // the caller this layout has no such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.garvedex.abook.domain.entity.Track Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        // Bit 0x1 later refreshes both texts, but it lies outside 0x4, so the root click listener
        // is not attached again.
        super.requestRebind();
    }
    @Override
    public void setClickListener(@Nullable com.garvedex.abook.presentation.bookInfo.common.TrackClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // Bit 0x2 is never tested in executeBindings, so this only schedules a pass with
            // nothing to update; the new listener takes effect on the next tap because the click
            // handler reads mClickListener then.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing the bits together under the lock means a setter running during
            // this pass raises a fresh bit and gets a pass of its own instead of being lost.
            mDirtyFlags = 0;
        }
        com.garvedex.abook.domain.entity.Track item = mItem;
        java.lang.String itemName = null;
        long itemTime = 0;
        long itemTimeInt1000 = 0;

        // Bit 0x1 or 0x4 recomputes the texts. The time is multiplied by 1000 in long arithmetic,
        // so a track time of 95 reaches setBookDurationTime as 95000.
        if ((dirtyFlags & 0x5L) != 0) {



                // With no item bound, the name stays null and the time stays 0, so the row shows
                // no name and a duration of 0.
                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                    // read item.time
                    itemTime = item.getTime();
                }


                // read (item.time) * (1000)
                itemTimeInt1000 = (itemTime) * (1000);
        }
        // batch finished
        if ((dirtyFlags & 0x4L) != 0) {
            // api target 1

            this.mboundView0.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTrackName, itemName);
            com.garvedex.abook.presentation.books.common.BindingAdapterKt.setBookDurationTime(this.tvTrackTime, itemTimeInt1000);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // item
        com.garvedex.abook.domain.entity.Track item = mItem;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // clickListener
        com.garvedex.abook.presentation.bookInfo.common.TrackClickListener clickListener = mClickListener;



        // The item is read at tap time and not checked, so a tap on a row with no item bound
        // passes null to onClick; with no listener set, the tap does nothing.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {



            clickListener.onClick(item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): clickListener
        flag 2 (0x4L): null
    flag mapping end*/
}
