/*
 * Shows a Genre as an image and a title inside a card, with no click handling. setItem stores the
 * genre, sets bit 0x1 and requests a rebind, while invalidateAll sets bit 0x2. executeBindings
 * takes and clears the flags under the lock and, when either bit is set, reads the genre's image
 * URL and name and writes them into the image and text views.
 */
package com.garvedex.abook.presentation.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garvedex.abook.presentation.main.BR;

public class ListItemGenreBindingImpl extends ListItemGenreBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Starts with all bits set until the constructor's invalidateAll sets it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ListItemGenreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the card root at 0, the image at 1 and the title at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ListItemGenreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[0]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.cvGenreContainer.setTag(null);
        this.ivGenreImage.setTag(null);
        this.tvGenreTitle.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is part of the 0x3 mask, so a full invalidation rewrites both views.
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
        boolean variableSet = true;
        // Only BR.item is accepted; any other id returns false.
        if (BR.item == variableId) {
            setItem((com.garvedex.abook.domain.entity.Genre) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.garvedex.abook.domain.entity.Genre Item) {
        this.mItem = Item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.garvedex.abook.presentation.main.BR.item);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and zeroed in one locked step, so a concurrent setItem schedules a new
        // pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemImage = null;
        java.lang.String itemName = null;
        com.garvedex.abook.domain.entity.Genre item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {


            // A null genre leaves image and name null, which clears both views.
            if (item != null) {
                // read item.image
                itemImage = item.getImage();
                // read item.name
                itemName = item.getName();
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.garvedex.abook.presentation.books.common.BindingAdapterKt.setImage(this.ivGenreImage, itemImage);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvGenreTitle, itemName);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
