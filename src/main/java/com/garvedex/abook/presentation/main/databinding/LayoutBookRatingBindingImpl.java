/*
 * Shows a BookRatingUI rate on a RatingBar and as one-decimal text, and shows a vote count through
 * setBookRateCount. Each setter stores its value, sets its own bit and requests a rebind.
 * executeBindings copies and clears the flags under the lock, computes only the values whose bits
 * are set, and then applies them. Masks 0x5 and 0x6 keep the rating half and the count half
 * independent, and both include the full-rebind bit.
 */
package com.garvedex.abook.presentation.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garvedex.abook.presentation.main.BR;

/**
 * Shows the book's average rate on the bar and as text, and the number of votes through
 * bookInfo.common.setBookRateCount.
 */
public class LayoutBookRatingBindingImpl extends LayoutBookRatingBinding  {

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

    public LayoutBookRatingBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root, then the RatingBar, the rate text and the count text, all found by
        // their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LayoutBookRatingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields: both variables are plain values, nothing is observed, and
        // onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.RatingBar) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.view.ViewGroup) bindings[0];
        this.mboundView0.setTag(null);
        this.rbRating.setTag(null);
        this.tvRate.setTag(null);
        this.tvRateCount.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit, so the first pass fills all three views even
                // before either setter runs.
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
        // Routes the two BR ids to their setters; any other id returns false, so the caller knows
        // the variable is not part of this layout.
        if (BR.bookRatingLD == variableId) {
            setBookRatingLD((com.garvedex.abook.presentation.bookInfo.common.BookRatingUI) variable);
        }
        else if (BR.rateCount == variableId) {
            setRateCount((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setBookRatingLD(@Nullable com.garvedex.abook.presentation.bookInfo.common.BookRatingUI BookRatingLD) {
        this.mBookRatingLD = BookRatingLD;
        synchronized(this) {
            // Marks only the rating half; the count view is left untouched on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.bookRatingLD);
        super.requestRebind();
    }
    @Override
    public void setRateCount(@Nullable java.lang.Integer RateCount) {
        this.mRateCount = RateCount;
        synchronized(this) {
            // Marks only the count half, without touching the bar or the rate text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.rateCount);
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
            mDirtyFlags = 0;
        }
        com.garvedex.abook.presentation.bookInfo.common.BookRatingUI bookRatingLD = mBookRatingLD;
        java.lang.Integer rateCount = mRateCount;
        double bookRatingLDRate = 0.0;
        float bookRatingLDRateFloat = 0f;
        java.lang.String stringFormatBookRatingLDRate = null;
        int androidxDatabindingViewDataBindingSafeUnboxRateCount = 0;

        // Mask 0x5 is the rating bit plus the full-rebind bit. The values are computed here and
        // applied after the batch, under the same mask.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null BookRatingUI the rate stays 0.0, so the bar shows 0 and the text is
                // "0.0". A rate of 3.67 gives 3.67f on the bar and "3.7" as text, with the decimal
                // mark taken from the default locale.
                if (bookRatingLD != null) {
                    // read bookRatingLD.rate
                    bookRatingLDRate = bookRatingLD.getRate();
                }


                // read (float) bookRatingLD.rate
                bookRatingLDRateFloat = ((float) (bookRatingLDRate));
                // read String.format("%.1f", bookRatingLD.rate)
                stringFormatBookRatingLDRate = java.lang.String.format("%.1f", bookRatingLDRate);
        }
        // safeUnbox turns a null rateCount into 0 instead of throwing.
        if ((dirtyFlags & 0x6L) != 0) {



                // read androidx.databinding.ViewDataBinding.safeUnbox(rateCount)
                androidxDatabindingViewDataBindingSafeUnboxRateCount = androidx.databinding.ViewDataBinding.safeUnbox(rateCount);
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {
            // api target 1

            this.rbRating.setRating(bookRatingLDRateFloat);
            // The text adapter compares against the current text before setting it, so an
            // unchanged string does not reset the view.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRate, stringFormatBookRatingLDRate);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1

            com.garvedex.abook.presentation.bookInfo.common.BindingAdaptersKt.setBookRateCount(this.tvRateCount, androidxDatabindingViewDataBindingSafeUnboxRateCount);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): bookRatingLD
        flag 1 (0x2L): rateCount
        flag 2 (0x4L): null
    flag mapping end*/
}
