/*
 * Shows one String in the itemTitle view. setItem stores the value, marks bit 0x1 and requests a
 * rebind. executeBindings then snapshots and clears the dirty bits under the lock, and writes the
 * text if bit 0x1 or the full-rebind bit 0x2 is set.
 */
package com.garvedex.abook.presentation.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garvedex.abook.presentation.main.BR;

/**
 * Binds the speed value into the row's text.
 */
public class ListItemSpeedBindingImpl extends ListItemSpeedBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * -1L sets every bit, so the first executeBindings writes the text even if setItem was never
     * called.
     */
    private long mDirtyFlags = -1L;

    public ListItemSpeedBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Only one view is mapped, and it is the root itself, so itemTitle and getRoot are the
        // same view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }

    private ListItemSpeedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatTextView) bindings[0]
        );
        this.itemTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full rebind; it falls inside the 0x3 mask, so the text is rewritten.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Any id other than BR.item is refused with false; a non-String value under BR.item throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((java.lang.String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable java.lang.String Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so no change is ever reported.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy then clear under the lock, so a setItem arriving mid-bind leaves its bit for the
        // next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String item = mItem;

        // Example: after invalidateAll alone the flags are 0x2, and 0x2 & 0x3 = 0x2, so the text
        // is set; a bind with no new calls sees 0 and skips it. A null item goes to setText as is.
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemTitle, item);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
