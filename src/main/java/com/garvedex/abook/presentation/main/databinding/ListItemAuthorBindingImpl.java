/*
 * Binds an author row, made of a card root and two text views, to an Author item and a click
 * listener. Setters mark dirty bits, and executeBindings writes the name and the book count when
 * the item changes, and attaches the card's click callback only on a full invalidation. A click
 * arrives in _internalCallbackOnClick with source id 1. That method reads the current listener and
 * item at click time and passes on the name and id.
 */
package com.garvedex.abook.presentation.main.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.garvedex.abook.domain.entity.Author;
import com.garvedex.abook.presentation.authors.common.AuthorClickListener;
import com.garvedex.abook.presentation.main.BR;

public class ListItemAuthorBindingImpl extends ListItemAuthorBinding implements com.garvedex.abook.presentation.main.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no views that have only an id, so all three views are found by
        // their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback;

    public ListItemAuthorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemAuthorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields, which is why onFieldChange has no cases.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new com.garvedex.abook.presentation.main.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 2 (0x4) falls inside both the 0x4 and 0x6 masks, so the listener is
                // attached and both texts are written.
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
        if (BR.clickListener == variableId) {
            // The cast throws ClassCastException if the value is not an AuthorClickListener.
            setClickListener((AuthorClickListener) variable);
        }
        else if (BR.item == variableId) {
            setItem((Author) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setClickListener(@Nullable AuthorClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            // No mask in executeBindings includes 0x1, so a new listener changes no view; it only
            // takes effect because the click handler reads mClickListener when the click happens.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }
    public void setItem(@Nullable Author Item) {
        this.mItem = Item;
        synchronized(this) {
            // Flag 1 (0x2) falls inside the 0x6 mask, so the name and count texts are rewritten.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.item);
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
        com.garvedex.abook.presentation.authors.common.AuthorClickListener clickListener = mClickListener;
        com.garvedex.abook.domain.entity.Author item = mItem;
        java.lang.String itemName = null;
        java.lang.Integer itemBooksCount = null;
        int javaLangIntegerIntegerBooksCount = 0;

        // A null item leaves itemName and itemBooksCount null, and the views are still updated
        // with those values.
        if ((dirtyFlags & 0x6L) != 0) {



                if (item != null) {
                    // read item.name
                    itemName = item.getName();
                    // read item.booksCount
                    itemBooksCount = item.getBooksCount();
                }


                // read safeUnbox(item.booksCount)
                javaLangIntegerIntegerBooksCount = androidx.databinding.ViewDataBinding.safeUnbox(itemBooksCount);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // The callback is final and never changes, so it only needs attaching on a full
            // invalidation.
            this.mboundView0.setOnClickListener(mCallback);
        }
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, itemName);
            com.garvedex.abook.presentation.authors.common.BindingAdapterKt.setBookCount(this.mboundView2, javaLangIntegerIntegerBooksCount);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // item
        com.garvedex.abook.domain.entity.Author item = mItem;
        // itemName
        java.lang.String itemName = null;
        // itemId
        long itemId = 0;
        // clickListener
        com.garvedex.abook.presentation.authors.common.AuthorClickListener clickListener = mClickListener;
        // item != null
        boolean itemJavaLangObjectNull = false;



        // A click does nothing if either the listener or the item is null at that moment.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {




            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {


                // read item.name
                itemName = item.getName();
                // read item.id
                itemId = item.getId();


                // The name and id are read at click time, so the click reflects the current item
                // even while a rebind is still pending.
                clickListener.onClick(itemName, itemId);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickListener
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}
