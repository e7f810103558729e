/*
 * Binds the books-list screen to its view model. LiveData for the empty message, the paged book
 * list and the upload state drive the not-found image, the list, the message text and the progress
 * view, and the swipe-to-refresh gesture calls back into the view model. Setters and LiveData
 * change callbacks set bits in mDirtyFlags and request a rebind. executeBindings then takes and
 * clears those bits under the lock and updates only the views whose bits are set, so every read
 * and write of mDirtyFlags goes through synchronized(this).
 */
package com.garvedex.abook.presentation.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garvedex.abook.presentation.main.BR;

/**
 * Acts as the Function0 listener: _internalCallbackInvoke is the method it supplies, and
 * mCallback49 is built with this instance.
 */
public  class FragmentBooksListBindingImpl extends FragmentBooksListBinding implements com.garvedex.abook.presentation.main.generated.callback.Function0.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both tables are null, so mapBindings gets no included layouts and no view-id index map.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Slot 5 of the bindings array; its visibility follows the upload-state LiveData.
     */
    @NonNull
    private final com.garvedex.abook.presentation.RotatableImageView mboundView5;
    // listeners
    @Nullable
    private final kotlin.jvm.functions.Function0 mCallback49;

    public FragmentBooksListBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six view slots, indexes 0 to 5, where index 0 is the root ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentBooksListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of observed LiveData slots, matching ids 0 to 2 used by
        // updateLiveDataRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.ivNotFound.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (com.garvedex.abook.presentation.RotatableImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.rvBooks.setTag(null);
        this.swipeRefresh.setTag(null);
        this.tvMessage.setTag(null);
        setRootTag(root);
        // listeners
        mCallback49 = new com.garvedex.abook.presentation.main.generated.callback.Function0(this, 1);
        // Kept last so every view field and mCallback49 exist before the first rebind is
        // requested; it also replaces the all-ones start value of mDirtyFlags with 0x40.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x40 is set, and 0x40 is in every mask tested in executeBindings, so the
                // first pass reads all three LiveData and installs the refresh listener.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change bit is still waiting for executeBindings to clear it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Dispatches on the BR id, and any other id returns false; the cast throws
        // ClassCastException if the value has the wrong type for its id.
        boolean variableSet = true;
        if (BR.uploadDataListener == variableId) {
            setUploadDataListener((com.garvedex.abook.presentation.books.common.UploadDataListener) variable);
        }
        else if (BR.adapter == variableId) {
            setAdapter((com.garvedex.abook.presentation.booksList.common.BooksListAdapter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.garvedex.abook.presentation.booksList.BooksListContract.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUploadDataListener(@Nullable com.garvedex.abook.presentation.books.common.UploadDataListener UploadDataListener) {
        this.mUploadDataListener = UploadDataListener;
        synchronized(this) {
            // Bit 0x8 makes the next pass rerun setBooksListAdapter with the new listener; the
            // books LiveData is fetched again but its value is not read.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.uploadDataListener);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.garvedex.abook.presentation.booksList.common.BooksListAdapter Adapter) {
        this.mAdapter = Adapter;
    }
    @Override
    public void setViewModel(@Nullable com.garvedex.abook.presentation.booksList.BooksListContract.ViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x20 is in the empty-message, books and upload-state masks, so the next pass fetches
            // all three LiveData from the new view model and re-registers them.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 is the empty message, 1
        // the books and 2 the upload state. A true result reports that the binding is dirty, and
        // unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelEmptyMessage((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelBooks((androidx.lifecycle.LiveData<androidx.paging.PagedList<com.garvedex.abook.domain.entity.Book>>) object, fieldId);
            case 2 :
                return onChangeViewModelUploadDataState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelEmptyMessage(androidx.lifecycle.LiveData<java.lang.String> ViewModelEmptyMessage, int fieldId) {
        // Only a whole-object change (BR._all) counts; any other field id leaves the flags
        // untouched.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBooks(androidx.lifecycle.LiveData<androidx.paging.PagedList<com.garvedex.abook.domain.entity.Book>> ViewModelBooks, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUploadDataState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelUploadDataState, int fieldId) {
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
        // Reads and clears the bits in one locked step, so a change that arrives during this pass
        // sets fresh bits and requests another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelEmptyMessageGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelUploadDataState = null;
        androidx.lifecycle.LiveData<androidx.paging.PagedList<com.garvedex.abook.domain.entity.Book>> viewModelBooks = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelEmptyMessage = null;
        // Both variables are read once into locals, so one pass never mixes an old and a new
        // object.
        com.garvedex.abook.presentation.books.common.UploadDataListener uploadDataListener = mUploadDataListener;
        java.lang.Boolean viewModelUploadDataStateGetValue = null;
        com.garvedex.abook.presentation.booksList.BooksListContract.ViewModel viewModel = mViewModel;
        androidx.paging.PagedList<com.garvedex.abook.domain.entity.Book> viewModelBooksGetValue2 = null;

        // 0x6f is the union of every mapped bit. Example: after only setUploadDataListener (0x8),
        // this block runs, 0x61 and 0x64 fail and 0x6a passes, so only the books LiveData is
        // fetched and registered.
        if ((dirtyFlags & 0x6fL) != 0) {


            // 0x61 is the initial bind, a new view model or an empty-message change.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.emptyMessage
                        viewModelEmptyMessage = viewModel.getEmptyMessage();
                    }
                    // Runs even when the view model is null, registering null in slot 0, so the
                    // slot follows the current view model's LiveData or nothing.
                    updateLiveDataRegistration(0, viewModelEmptyMessage);


                    if (viewModelEmptyMessage != null) {
                        // read viewModel.emptyMessage.getValue()
                        viewModelEmptyMessageGetValue = viewModelEmptyMessage.getValue();
                    }
            }
            // 0x6a adds the listener bit 0x8 to the books case because setBooksListAdapter below
            // also takes uploadDataListener.
            if ((dirtyFlags & 0x6aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.books
                        viewModelBooks = viewModel.getBooks();
                    }
                    updateLiveDataRegistration(1, viewModelBooks);


                    // The value is read only under 0x62, so a change to the listener alone skips
                    // it.
                    if ((dirtyFlags & 0x62L) != 0 && viewModelBooks != null) {
                        // read viewModel.books.getValue()
                        viewModelBooksGetValue2 = viewModelBooks.getValue();
                    }
            }
            // 0x64 is the initial bind, a new view model or an upload-state change.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.uploadDataState
                        viewModelUploadDataState = viewModel.getUploadDataState();
                    }
                    updateLiveDataRegistration(2, viewModelUploadDataState);


                    if (viewModelUploadDataState != null) {
                        // read viewModel.uploadDataState.getValue()
                        viewModelUploadDataStateGetValue = viewModelUploadDataState.getValue();
                    }
            }
        }
        // These visibility adapters receive the books LiveData itself, not its current value.
        if ((dirtyFlags & 0x62L) != 0) {

            com.garvedex.abook.presentation.booksList.common.BindingAdapterKt.setBooksListEmptyMessageVisibility(this.ivNotFound, viewModelBooks);
            com.garvedex.abook.presentation.booksList.common.BindingAdapterKt.setBooksListVisibility(this.rvBooks, viewModelBooks);
            com.garvedex.abook.presentation.booksList.common.BindingAdapterKt.setBooksListEmptyMessageVisibility(this.tvMessage, viewModelBooks);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            // Receives the MutableLiveData itself, which is null when there is no view model.
            com.garvedex.abook.presentation.books.common.BindingAdapterKt.setVisibilityProgress(this.mboundView5, viewModelUploadDataState);
        }
        if ((dirtyFlags & 0x6aL) != 0) {

            com.garvedex.abook.presentation.booksList.common.BindingAdapterKt.setBooksListAdapter(this.rvBooks, viewModelBooks, uploadDataListener);
        }
        // The refresh callback is installed only on the initial bind; mCallback49 is final, so
        // later passes skip this.
        if ((dirtyFlags & 0x40L) != 0) {

            com.garvedex.abook.core.presentation.ba.SwipeRefreshAdapter.onRefresh(this.swipeRefresh, this.mCallback49);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // tvMessage gets null text when the view model or its emptyMessage LiveData is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvMessage, viewModelEmptyMessageGetValue);
        }
    }
    // callback impls
    @Override
    public final kotlin.Unit _internalCallbackInvoke(int sourceId) {
        // Reads the view model at gesture time, so a refresh after setViewModel reaches the new
        // one, and with no view model the gesture does nothing. sourceId is not checked because
        // mCallback49, built with id 1, is the only callback.
        com.garvedex.abook.presentation.booksList.BooksListContract.ViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.onRefresh();
        }
        return null;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.emptyMessage
        flag 1 (0x2L): viewModel.books
        flag 2 (0x4L): viewModel.uploadDataState
        flag 3 (0x8L): uploadDataListener
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): initial bind
    flag mapping end*/
}
