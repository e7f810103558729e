/*
 * Drives three views of the tablet genres layout from a genres view model and a CategoriesAdapter.
 * The RecyclerView is filled through BindingAdaptersKt.setAdapter, genreTitle through
 * setTextFromLD with the selected-genre LiveData, and the search image gets a click callback. Two
 * LiveData are observed as local fields: selectGenreLD at slot 0 sets bit 0x1 and genres at slot 1
 * sets bit 0x2. setViewModel sets 0x4, setAdapter sets 0x8 and invalidateAll sets 0x10.
 * executeBindings reads and clears the bits under the lock, then updates only the views whose
 * masks they hit. The search click looks up the view model at click time.
 */
package com.garvedex.abook.presentation.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garvedex.abook.presentation.main.BR;
import com.garvedex.abook.presentation.main.R;

/**
 * Binds the tablet genres screen: the genre list (app:adapter, app:fieldValues), the selected
 * genre's title (ldText) and the search button (onSearchClick).
 */
public class FragmentGenresTabletBindingImpl extends FragmentGenresTabletBinding implements com.garvedex.abook.presentation.main.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views needed only by id, never by an expression, take array slots 4 to 8, so the
        // constructor can pass the guidelines, toolbar, toolbar title and detail container.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guiCenter, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.toolbarTitle, 6);
        sViewsWithIds.put(R.id.guiCenter2, 7);
        sViewsWithIds.put(R.id.genresDetail, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentGenresTabletBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: 0 is the root, 1 to 3 are the views bound by expressions, and 4 to 8 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentGenresTabletBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 local fields: slot 0 for selectGenreLD and slot 1 for genres.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            );
        this.genreTitle.setTag(null);
        this.imvSearch.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvGenres.setTag(null);
        // Tags are cleared only on views that are read by expressions or are the root; the id-only
        // views keep theirs.
        setRootTag(root);
        // listeners
        mCallback1 = new com.garvedex.abook.presentation.main.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the only bit in the listener's mask, so the click listener is set on a
                // full invalidate and never on ordinary data changes.
                mDirtyFlags = 0x10L;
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
        // Unknown ids return false. A value of the wrong type fails the cast with
        // ClassCastException.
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
            // Bit 0x4 sits in both 0x15 and 0x16, so a new view model re-reads and re-registers
            // both LiveData.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.garvedex.abook.presentation.genres.common.CategoriesAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x8 appears only in mask 0x1e, so a new adapter refreshes the list and leaves
            // the title and listener alone.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.adapter);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateLiveDataRegistration calls below. Any other slot returns
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectGenreLD((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelGenres((androidx.lifecycle.LiveData<java.util.List<com.garvedex.abook.domain.entity.Genre>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelectGenreLD(androidx.lifecycle.LiveData<java.lang.String> ViewModelSelectGenreLD, int fieldId) {
        // Only BR._all marks the title dirty; a specific property id returns false and triggers no
        // rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelGenres(androidx.lifecycle.LiveData<java.util.List<com.garvedex.abook.domain.entity.Genre>> ViewModelGenres, int fieldId) {
        // Same rule as the title handler, but for the genres list bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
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
            dirtyFlags = mDirtyFlags;
            // Clearing under the lock means a setter or emission during the pass queues another
            // pass instead of being lost.
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.String> viewModelSelectGenreLD = null;
        androidx.lifecycle.LiveData<java.util.List<com.garvedex.abook.domain.entity.Genre>> viewModelGenres = null;
        com.garvedex.abook.presentation.genres.GenresContract.ViewModel viewModel = mViewModel;
        com.garvedex.abook.presentation.genres.common.CategoriesAdapter adapter = mAdapter;

        // 0x17 is 0x1 | 0x2 | 0x4 | 0x10: any change that needs a read from the view model. An
        // adapter-only change (0x8) skips all reads.
        if ((dirtyFlags & 0x17L) != 0) {


            // 0x15 covers a title emission, a view-model change or a full invalidate. For example,
            // setViewModel on a bound screen gives 0x4. Both 0x4 & 0x15 and 0x4 & 0x16 are
            // nonzero, so both LiveData are read, while 0x4 & 0x10 = 0 leaves the listener alone.
            if ((dirtyFlags & 0x15L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectGenreLD
                        viewModelSelectGenreLD = viewModel.getSelectGenreLD();
                    }
                    // With a null view model this registers null, which unregisters the previous
                    // title LiveData.
                    updateLiveDataRegistration(0, viewModelSelectGenreLD);
            }
            if ((dirtyFlags & 0x16L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.genres
                        viewModelGenres = viewModel.getGenres();
                    }
                    // Likewise re-targets or clears the observer on slot 1 for the genres list.
                    updateLiveDataRegistration(1, viewModelGenres);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x15L) != 0) {
            // api target 1

            com.garvedex.abook.presentation.genres.common.BindingAdaptersKt.setTextFromLD(this.genreTitle, viewModelSelectGenreLD);
        }
        // Only a full invalidate reattaches the listener. Because the listener reads mViewModel at
        // click time, a view-model change does not require reattaching it.
        if ((dirtyFlags & 0x10L) != 0) {
            // api target 1

            this.imvSearch.setOnClickListener(mCallback1);
        }
        // 0x1e is 0x2 | 0x4 | 0x8 | 0x10, with 0x1 excluded, so a title emission alone leaves the
        // list untouched. When only 0x8 is set, viewModelGenres was not read and is passed as
        // null.
        if ((dirtyFlags & 0x1eL) != 0) {
            // api target 1

            com.garvedex.abook.presentation.genres.common.BindingAdaptersKt.setAdapter(this.rvGenres, adapter, viewModelGenres);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.garvedex.abook.presentation.genres.GenresContract.ViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is read once into a local, so the check and the call use the same object. A
        // click that arrives before any view model is set does nothing. sourceId is not checked
        // because 1 is the only callback id.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onSearchClick();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.selectGenreLD
        flag 1 (0x2L): viewModel.genres
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): adapter
        flag 4 (0x10L): null
    flag mapping end*/
}
