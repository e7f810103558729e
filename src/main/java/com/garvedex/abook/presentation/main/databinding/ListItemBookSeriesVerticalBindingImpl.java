/*
 * Binds a BookSeries to the vertical card: cover image, title, and the name of the first author.
 * setSeries stores the series and flags 0x1, invalidateAll flags 0x2, and executeBindings handles
 * either bit by reading the name, image and authors once and writing all three views. No fields
 * are observed, so changes made inside the same series object show only after another setSeries or
 * invalidateAll.
 */
package com.garvedex.abook.presentation.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garvedex.abook.presentation.main.BR;

public class ListItemBookSeriesVerticalBindingImpl extends ListItemBookSeriesVerticalBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public ListItemBookSeriesVerticalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills four slots: 0 the root card, 1 the image, 2 the title, 3 the author.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ListItemBookSeriesVerticalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields; the casts follow the base constructor's parameter order, so slot 3
        // becomes tvBookAuthor.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Removes the tags left by inflation before setRootTag ties this binding to the root.
        this.ivBookImage.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvBookAuthor.setTag(null);
        this.tvBookTitle.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone triggers a full pass, because executeBindings checks 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first pass, since the field starts at all ones.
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
        // Any variable id other than BR.series returns false and changes nothing.
        if (BR.series == variableId) {
            setSeries((com.garvedex.abook.domain.entity.errors.BookSeries) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is allowed; the next pass then writes null into every view.
     */
    public void setSeries(@Nullable com.garvedex.abook.domain.entity.errors.BookSeries Series) {
        this.mSeries = Series;
        synchronized(this) {
            // The bit is set even for a repeated series, so every call rebinds.
            mDirtyFlags |= 0x1L;
        }
        // Property observers are told first, then a rebind is scheduled.
        notifyPropertyChanged(BR.series);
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
            // Taking and zeroing the flags under the lock keeps changes that arrive during binding
            // for the next pass.
            mDirtyFlags = 0;
        }
        // series.authors.isEmpty() ? "" : series.authors.get(0).name
        java.lang.String seriesAuthorsIsEmptyJavaLangStringSeriesAuthorsGet0Name = null;
        // series.name
        java.lang.String seriesName = null;
        // series.image
        java.lang.String seriesImage = null;
        // series.authors
        java.util.List<com.garvedex.abook.domain.entity.errors.BookSeries.Author> seriesAuthors = null;
        // series
        com.garvedex.abook.domain.entity.errors.BookSeries series = mSeries;

        // Either bit of 0x3 rebinds all three views together.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null series all locals stay null, and the views are given null.
                if (series != null) {
                    // read series.name
                    seriesName = series.getName();
                    // read series.image
                    seriesImage = series.getImage();
                    // read series.authors
                    seriesAuthors = series.getAuthors();
                }


                // A null authors list leaves the author text null.
                if (seriesAuthors != null) {
                    // Example: authors [first, second] give the first one's name; an empty list
                    // gives "".
                    seriesAuthorsIsEmptyJavaLangStringSeriesAuthorsGet0Name = seriesAuthors.isEmpty() ? "" : seriesAuthors.get(0).getName();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // api target 1

            com.garvedex.abook.presentation.books.common.BindingAdapterKt.setImage(this.ivBookImage, seriesImage);
            // TextViewBindingAdapter.setText does nothing when the text is unchanged.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBookAuthor, seriesAuthorsIsEmptyJavaLangStringSeriesAuthorsGet0Name);
            // The title is series.getName() as read above.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBookTitle, seriesName);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): series
        flag 1 (0x2L): null
    flag mapping end*/
    //end
}
