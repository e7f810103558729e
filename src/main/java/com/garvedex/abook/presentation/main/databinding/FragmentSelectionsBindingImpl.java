/*
 * Connects a TabAdapter to the selections ViewPager. setAdapter stores the adapter, sets bit 0x2
 * and requests a rebind. executeBindings copies and clears the flags, then calls
 * ViewPager.setAdapter when either the adapter bit or the full-rebind bit 0x4 is set. The view
 * model is stored for getViewModel, but executeBindings never reads it.
 */
package com.garvedex.abook.presentation.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garvedex.abook.presentation.main.BR;

/**
 * Binds the phone collections screen: the pager shows the tab adapter's pages.
 */
public class FragmentSelectionsBindingImpl extends FragmentSelectionsBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentSelectionsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Slot 0 is the FrameLayout root and slot 1 is the ViewPager, both located by their
        // binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentSelectionsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: nothing observable is watched, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (androidx.viewpager.widget.ViewPager) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.vpSelections.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit, so the first pass assigns the adapter even if
                // setAdapter is never called.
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
        if (BR.viewModel == variableId) {
            setViewModel((com.garvedex.abook.presentation.selections.SelectionsContract.ViewModel) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((com.garvedex.abook.presentation.selections.common.TabAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garvedex.abook.presentation.selections.SelectionsContract.ViewModel ViewModel) {
        // Only stores the value. No dirty bit, notification or rebind follows, since
        // executeBindings does not use it.
        this.mViewModel = ViewModel;
    }
    @Override
    public void setAdapter(@Nullable com.garvedex.abook.presentation.selections.common.TabAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the flags under the lock keeps a concurrent setAdapter's bit for
            // the next pass.
            mDirtyFlags = 0;
        }
        com.garvedex.abook.presentation.selections.common.TabAdapter adapter = mAdapter;

        // 0x6 is the adapter bit plus the full-rebind bit; a null adapter is passed through to the
        // pager unchanged.
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            this.vpSelections.setAdapter(adapter);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): adapter
        flag 2 (0x4L): null
    flag mapping end*/
}
