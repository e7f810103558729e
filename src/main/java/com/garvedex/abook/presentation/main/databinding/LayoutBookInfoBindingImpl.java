/*
 * Connects the book-info layout to a BookPlayerContract.ViewModel. The book LiveData fills six
 * text views, and clicks on author, reader, genre and series are forwarded to the view model. Like
 * the settings binding, setViewModel sets bit 0x2, LiveData updates set 0x1 through onFieldChange,
 * and invalidateAll sets 0x4. executeBindings consumes these bits. Only the description is written
 * as plain text. The other five views receive the LiveData itself and are filled by adapters in
 * BindingAdaptersKt.
 */
package com.garvedex.abook.presentation.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garvedex.abook.presentation.main.BR;
import com.garvedex.abook.presentation.main.R;

public class LayoutBookInfoBindingImpl extends LayoutBookInfoBinding implements com.garvedex.abook.presentation.main.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // guiCenter and svBookDescription have fixed ids and take slots 7 and 8, so the bindings
        // array holds 9 entries, from 0 to 8.
        sViewsWithIds.put(R.id.guiCenter, 7);
        sViewsWithIds.put(R.id.svBookDescription, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback28;
    @Nullable
    private final android.view.View.OnClickListener mCallback29;
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;

    public LayoutBookInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LayoutBookInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order: tvAuthor 1, tvReader 2, tvBookDuration 3, tvBookGenre 4, tvBookSeries 5,
        // tvBookDescription 6. The casts must match the superclass constructor's parameter order.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (androidx.core.widget.NestedScrollView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvAuthor.setTag(null);
        this.tvBookDescription.setTag(null);
        this.tvBookDuration.setTag(null);
        this.tvBookGenre.setTag(null);
        this.tvBookSeries.setTag(null);
        this.tvReader.setTag(null);
        setRootTag(root);
        // listeners
        mCallback28 = new com.garvedex.abook.presentation.main.generated.callback.OnClickListener(this, 1);
        mCallback29 = new com.garvedex.abook.presentation.main.generated.callback.OnClickListener(this, 2);
        mCallback30 = new com.garvedex.abook.presentation.main.generated.callback.OnClickListener(this, 3);
        mCallback31 = new com.garvedex.abook.presentation.main.generated.callback.OnClickListener(this, 4);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x4 outright. That bit sits inside the 0x7 mask and is the only one that
                // attaches listeners, so it selects every update.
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
            // Only the viewModel variable is accepted. A value of another type would fail this
            // cast.
            setViewModel((com.garvedex.abook.presentation.bookInfo_v2.BookPlayerContract.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.garvedex.abook.presentation.bookInfo_v2.BookPlayerContract.ViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the bookLD LiveData registered in executeBindings. Other ids
                // return false and cause no rebind.
                return onChangeViewModelBookLD((androidx.lifecycle.LiveData<com.garvedex.abook.domain.entity.Book>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelBookLD(androidx.lifecycle.LiveData<com.garvedex.abook.domain.entity.Book> ViewModelBookLD, int fieldId) {
        // Only a whole-object change sets bit 0x1. Returning true asks the base class to rebind.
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
            // Reads and clears the bits in one locked step, so changes made during binding set
            // fresh bits and are not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<com.garvedex.abook.domain.entity.Book> viewModelBookLD = null;
        java.lang.String viewModelBookLDGetDescription = null;
        com.garvedex.abook.domain.entity.Book viewModelBookLDGetValue = null;
        com.garvedex.abook.presentation.bookInfo_v2.BookPlayerContract.ViewModel viewModel = mViewModel;

        // Any of the three bits re-reads the book. For example, a LiveData update gives 0x1, which
        // reads the description and runs the six text setters but does not re-attach listeners.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.bookLD
                    viewModelBookLD = viewModel.getBookLD();
                }
                // Runs even when the LiveData is null, moving the observation off any earlier
                // LiveData.
                updateLiveDataRegistration(0, viewModelBookLD);


                if (viewModelBookLD != null) {
                    // read viewModel.bookLD.getValue()
                    viewModelBookLDGetValue = viewModelBookLD.getValue();
                }


                // If the view model, the LiveData or its Book is null, the description stays null
                // and is passed to setText as null.
                if (viewModelBookLDGetValue != null) {
                    // read viewModel.bookLD.getValue().getDescription()
                    viewModelBookLDGetDescription = viewModelBookLDGetValue.getDescription();
                }
        }
        // Listeners are attached only on a full bind. Callbacks read mViewModel when they fire, so
        // a later setViewModel needs no re-attachment.
        if ((dirtyFlags & 0x4L) != 0) {

            this.tvAuthor.setOnClickListener(mCallback28);
            this.tvBookGenre.setOnClickListener(mCallback30);
            this.tvBookSeries.setOnClickListener(mCallback31);
            this.tvReader.setOnClickListener(mCallback29);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // These adapters take the LiveData rather than its value and read the Book from it
            // themselves. They are called even when the LiveData is null.
            com.garvedex.abook.presentation.bookInfo_v2.common.BindingAdaptersKt.setupBookAuthor(this.tvAuthor, viewModelBookLD);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBookDescription, viewModelBookLDGetDescription);
            com.garvedex.abook.presentation.bookInfo_v2.common.BindingAdaptersKt.setupBookDuration(this.tvBookDuration, viewModelBookLD);
            com.garvedex.abook.presentation.bookInfo_v2.common.BindingAdaptersKt.setupBookGenres(this.tvBookGenre, viewModelBookLD);
            com.garvedex.abook.presentation.bookInfo_v2.common.BindingAdaptersKt.setupBookSeries(this.tvBookSeries, viewModelBookLD);
            com.garvedex.abook.presentation.bookInfo_v2.common.BindingAdaptersKt.setupBookReader(this.tvReader, viewModelBookLD);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Id 1 is tvAuthor, 2 is tvReader, 3 is tvBookGenre and 4 is tvBookSeries. Each case does
        // nothing when mViewModel is null at click time.
        switch(sourceId) {
            case 1: {
                // viewModel
                com.garvedex.abook.presentation.bookInfo_v2.BookPlayerContract.ViewModel viewModel1 = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull1 = false;


                viewModelJavaLangObjectNull1 = (viewModel1) != (null);
                if (viewModelJavaLangObjectNull1) {


                    viewModel1.onAuthorClick();
                }
                break;
            }
            case 2: {
                // viewModel
                com.garvedex.abook.presentation.bookInfo_v2.BookPlayerContract.ViewModel viewModel2 = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull2 = false;


                viewModelJavaLangObjectNull2 = (viewModel2) != (null);
                if (viewModelJavaLangObjectNull2) {


                    viewModel2.onReaderClick();
                }
                break;
            }
            case 3: {
                // viewModel
                com.garvedex.abook.presentation.bookInfo_v2.BookPlayerContract.ViewModel viewModel3 = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull3 = false;


                viewModelJavaLangObjectNull3 = (viewModel3) != (null);
                if (viewModelJavaLangObjectNull3) {


                    viewModel3.onGenresClick();
                }
                break;
            }
            case 4: {
                // viewModel
                com.garvedex.abook.presentation.bookInfo_v2.BookPlayerContract.ViewModel viewModel4 = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull4 = false;


                viewModelJavaLangObjectNull4 = (viewModel4) != (null);
                if (viewModelJavaLangObjectNull4) {


                    viewModel4.onBookSeriesClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.bookLD
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
