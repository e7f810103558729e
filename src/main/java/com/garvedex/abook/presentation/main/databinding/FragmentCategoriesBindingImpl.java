/*
 * Pushes the view model's genres LiveData and the adapter into the RecyclerView through
 * BindingAdaptersKt.setAdapter. The setters and the LiveData change callback only OR bits into
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and redoes only the work they mark. The genres LiveData is observed as local field 0, so
 * each emission sets bit 0x1 and the list is rebound. invalidateAll sets 0x8, which every mask
 * includes, to force a full pass.
 */
package com.garvedex.abook.presentation.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garvedex.abook.presentation.main.BR;

/**
 * Binds the phone genres screen: app:adapter and app:fieldValues (viewModel.genres) on the list.
 */
public class FragmentCategoriesBindingImpl extends FragmentCategoriesBinding  {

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

    public FragmentCategoriesBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 2: index 0 is the root FrameLayout and index 1 the
        // RecyclerView. There are no included layouts and no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentCategoriesBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local fields: slot 0, the genres LiveData.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // The tags are cleared once both views have been captured in fields.
        this.mboundView0.setTag(null);
        this.rvGenres.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR, because a full invalidate replaces any partial bits
                // with 0x8, which every mask in executeBindings contains.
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
        // Dispatch by BR id lets generic code set variables. An unknown id returns false instead
        // of throwing, while a value of the wrong type fails the cast with ClassCastException.
        if (BR.viewModel == variableId) {
            setViewModel((com.garvedex.abook.presentation.genres.GenresContract.ViewModel) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((com.garvedex.abook.presentation.genres.common.CategoriesAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garvedex.abook.presentation.genres.GenresContract.ViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes executeBindings call viewModel.getGenres() again and move the observer
            // to that LiveData, since a new view model can bring a different one.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.garvedex.abook.presentation.genres.common.CategoriesAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other id returns false, meaning nothing to
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelGenres((androidx.lifecycle.LiveData<java.util.List<com.garvedex.abook.domain.entity.Genre>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGenres(androidx.lifecycle.LiveData<java.util.List<com.garvedex.abook.domain.entity.Genre>> ViewModelGenres, int fieldId) {
        // Only a whole-object change (BR._all) marks the list dirty; a specific property id
        // returns false and triggers no rebind.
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
            // Reading and zeroing inside the lock means a setter that runs during the pass sets
            // fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.util.List<com.garvedex.abook.domain.entity.Genre>> viewModelGenres = null;
        com.garvedex.abook.presentation.genres.GenresContract.ViewModel viewModel = mViewModel;
        com.garvedex.abook.presentation.genres.common.CategoriesAdapter adapter = mAdapter;

        // 0xb is 0x1 | 0x2 | 0x8, so genres are re-read when the LiveData emitted, the view model
        // changed, or everything was invalidated. For example, after setAdapter alone the flags
        // are 0x4, and 0x4 & 0xb = 0, so this block is skipped.
        if ((dirtyFlags & 0xbL) != 0) {



                if (viewModel != null) {
                    // read viewModel.genres
                    viewModelGenres = viewModel.getGenres();
                }
                // Runs even when viewModel is null, so the previously observed LiveData is
                // unregistered and slot 0 observes nothing.
                updateLiveDataRegistration(0, viewModelGenres);
        }
        // batch finished
        if ((dirtyFlags & 0xfL) != 0) {
            // api target 1

            com.garvedex.abook.presentation.genres.common.BindingAdaptersKt.setAdapter(this.rvGenres, adapter, viewModelGenres);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.genres
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): adapter
        flag 3 (0x8L): null
    flag mapping end*/
}
