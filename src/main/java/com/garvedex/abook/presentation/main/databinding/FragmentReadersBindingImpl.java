/*
 * Pushes a readers view model and an adapter into the RecyclerView. Each setter stores its value,
 * sets its dirty bit and requests a rebind. executeBindings then takes and clears the bits under
 * the lock, reads viewModel.getReaders(), observes that LiveData as local field 0 and hands its
 * current page list to setPagedList. When the LiveData emits, onChangeViewModelReaders sets bit
 * 0x1 so the next pass reads the new value.
 */
package com.garvedex.abook.presentation.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garvedex.abook.presentation.main.BR;

/**
 * Binds the readers screen: the list gets the adapter, then each page list of viewModel.readers.
 */
public class FragmentReadersBindingImpl extends FragmentReadersBinding  {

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

    public FragmentReadersBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: slot 0 is the FrameLayout root and slot 1 is the RecyclerView, both found by
        // their binding tags because no id map is given.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentReadersBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 leaves room for the one LiveData registration at index 0.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvReaders.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit. Every mask in executeBindings includes it, so the
                // first pass sets both the adapter and the page list.
                mDirtyFlags = 0x8L;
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
        // Dispatches on the BR ids of the layout's two variables; a known id paired with a value
        // of the wrong type fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.garvedex.abook.presentation.readers.ReadersContract.ViewModel) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((com.garvedex.abook.presentation.readers.common.ReadersAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garvedex.abook.presentation.readers.ReadersContract.ViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes executeBindings read viewModel.readers again and re-register the
            // LiveData observer.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.garvedex.abook.presentation.readers.common.ReadersAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x4 makes the next pass call setAdapter on the list, and the page-list step also
            // runs because its mask 0xf covers every bit.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelReaders((androidx.lifecycle.LiveData<androidx.paging.PagedList<com.garvedex.abook.domain.entity.Reader>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelReaders(androidx.lifecycle.LiveData<androidx.paging.PagedList<com.garvedex.abook.domain.entity.Reader>> ViewModelReaders, int fieldId) {
        // Only a whole-object change (BR._all), which is how a LiveData emission is reported,
        // marks bit 0x1; returning true lets the base class schedule a rebind.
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
            // The flags are copied and cleared under the lock, so a setter running during this
            // pass sets fresh bits for the following pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<androidx.paging.PagedList<com.garvedex.abook.domain.entity.Reader>> viewModelReaders = null;
        androidx.paging.PagedList<com.garvedex.abook.domain.entity.Reader> viewModelReadersGetValue = null;
        com.garvedex.abook.presentation.readers.ReadersContract.ViewModel viewModel = mViewModel;
        com.garvedex.abook.presentation.readers.common.ReadersAdapter adapter = mAdapter;

        // Mask 0xb covers the readers LiveData, the view model and the full-rebind bit. With a
        // null view model, the registration at index 0 is cleared and the page list stays null.
        if ((dirtyFlags & 0xbL) != 0) {



                if (viewModel != null) {
                    // read viewModel.readers
                    viewModelReaders = viewModel.getReaders();
                }
                updateLiveDataRegistration(0, viewModelReaders);


                if (viewModelReaders != null) {
                    // read viewModel.readers.getValue()
                    viewModelReadersGetValue = viewModelReaders.getValue();
                }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {
            // api target 1

            this.rvReaders.setAdapter(adapter);
        }
        if ((dirtyFlags & 0xfL) != 0) {
            // api target 1

            com.garvedex.abook.presentation.authors.common.BindingAdapterKt.setPagedList(this.rvReaders, viewModelReadersGetValue);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.readers
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): adapter
        flag 3 (0x8L): null
    flag mapping end*/
}
