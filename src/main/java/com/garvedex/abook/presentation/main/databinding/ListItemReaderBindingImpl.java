/*
 * Shows a Reader's name and book count in a clickable card and turns a card click into a
 * ReaderClickListener call. The bit order differs from the other list bindings: clickListener is
 * 0x1, item is 0x2 and full invalidation is 0x4. executeBindings copies and clears the flags under
 * the lock, writes name and count when 0x2 or 0x4 is set, and attaches the click callback only on
 * 0x4. The callback reads the listener and the reader at click time.
 */
package com.garvedex.abook.presentation.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.garvedex.abook.presentation.main.BR;

/**
 * Implementing OnClickListener.Listener lets the callback with id 1 call _internalCallbackOnClick.
 */
public class ListItemReaderBindingImpl extends ListItemReaderBinding implements com.garvedex.abook.presentation.main.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final CardView cardView;
    /**
     * The name and count views are kept privately, taken from indexes 1 and 2 of the mapped array.
     */
    @NonNull
    private final android.widget.TextView tvBooksCount;
    @NonNull
    private final android.widget.TextView tvReaderName;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener clickCallback;
    public ListItemReaderBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots: the card root at 0, the reader name at 1, the book count at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    /**
     * Replaced by 0x4 when the constructor's invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    private ListItemReaderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No views are passed up; the base class receives only the field count 0.
        super(bindingComponent, root, 0
        );
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.tvBooksCount = (android.widget.TextView) bindings[2];
        this.tvBooksCount.setTag(null);
        this.tvReaderName = (android.widget.TextView) bindings[1];
        this.tvReaderName.setTag(null);
        setRootTag(root);
        // listeners
        clickCallback = new com.garvedex.abook.presentation.main.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 lies in both masks 0x6 and 0x4, so this rewrites the texts and reattaches the
            // listener.
            mDirtyFlags = 0x4L;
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
        // clickListener and item are the only accepted ids; others return false.
        if (BR.clickListener == variableId) {
            setClickListener((com.garvedex.abook.presentation.readers.common.ReaderClickListener) variable);
        } else if (BR.item == variableId) {
            setItem((com.garvedex.abook.domain.entity.Reader) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setClickListener(@Nullable com.garvedex.abook.presentation.readers.common.ReaderClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            // No mask tests 0x1, so setting the listener alone rewrites nothing; the callback
            // reads the field on each click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.garvedex.abook.presentation.main.BR.clickListener);
        super.requestRebind();
    }

    @Override
    public void setItem(@Nullable com.garvedex.abook.domain.entity.Reader Item) {
        this.mItem = Item;
        synchronized (this) {
            // 0x2 is in mask 0x6, which refreshes name and count.
            mDirtyFlags |= 0x2L;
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
        // The flags are copied and cleared under the lock, so a setter that runs during the pass
        // schedules another one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemName = null;
        int itemBooksCount = 0;
        com.garvedex.abook.presentation.readers.common.ReaderClickListener clickListener = mClickListener;
        com.garvedex.abook.domain.entity.Reader item = mItem;

        if ((dirtyFlags & 0x6L) != 0) {


            // A null reader leaves the name null and the count 0, and the setBookCount adapter
            // receives that 0 as an int.
            if (item != null) {
                // read item.name
                itemName = item.getName();
                // read item.booksCount
                itemBooksCount = item.getBooksCount();
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The callback instance is fixed, so it is attached only on a full invalidation.
            this.cardView.setOnClickListener(clickCallback);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.garvedex.abook.presentation.authors.common.BindingAdapterKt.setBookCount(this.tvBooksCount, itemBooksCount);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvReaderName, itemName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // clickListener
        com.garvedex.abook.presentation.readers.common.ReaderClickListener clickListener = mClickListener;
        // item
        com.garvedex.abook.domain.entity.Reader item = mItem;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // item != null
        boolean itemJavaLangObjectNull = false;



        // Both checks guard the getName and getId calls; without a listener or a reader the click
        // does nothing.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        itemJavaLangObjectNull = (item) != (null);
        if (clickListenerJavaLangObjectNull) {
            if (itemJavaLangObjectNull) {


                clickListener.onClick(item.getName(), item.getId());
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
