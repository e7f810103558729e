/*
 * Binds a Book, a nullable selection flag and a BookClickListener onto a vertical list item, in
 * which a root CardView holds an inner CardView that wraps a BookView. Clicks on the inner card
 * and the BookView's star are routed back to the listener. Setters record their change as a bit in
 * mDirtyFlags under the object lock and request a rebind. executeBindings then swaps the bits out
 * and updates only the views those bits cover. Three callback wrappers, created once in the
 * constructor, call the _internalCallback methods, which read the current item and listener at
 * event time.
 */
package com.garvedex.abook.presentation.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garvedex.abook.presentation.main.BR;
import com.garvedex.abook.presentation.main.generated.callback.Function0;
import com.garvedex.abook.presentation.main.generated.callback.OnClickListener;
import com.garvedex.abook.presentation.main.generated.callback.StarClickListener;

public class ListItemBookVerticalBindingImpl extends ListItemBookVerticalBinding implements StarClickListener.Listener, OnClickListener.Listener, Function0.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * The outer card is only located and untagged; no value or listener is ever bound to it.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    @NonNull
    private final androidx.cardview.widget.CardView mboundView1;
    @NonNull
    private final com.garvedex.abook.views.book.BookView mboundView2;
    @Nullable
    private final com.garvedex.abook.views.book.StarClickListener mCallback52;
    @Nullable
    private final android.view.View.OnClickListener mCallback50;
    @Nullable
    private final kotlin.jvm.functions.Function0 mCallback51;

    /**
     * Bits: 0x1 item, 0x2 selectionMode, 0x4 clickListener, 0x8 full rebind. The field starts with
     * all bits set, and invalidateAll in the constructor resets it to 0x8. It is only touched
     * while holding the lock on this.
     */
    private long mDirtyFlags = -1L;
    public ListItemBookVerticalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers 3 views of root: index 0 is the outer card, index 1 the inner card,
        // and index 2 the BookView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ListItemBookVerticalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        // Clears the tags mapBindings relied on to find each view once the reference is held.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.cardview.widget.CardView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.garvedex.abook.views.book.BookView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback52 = new StarClickListener(this, 3);
        mCallback50 = new OnClickListener(this, 1);
        mCallback51 = new Function0(this, 2);
        // Comes after the three wrappers are set, so the full rebind it triggers attaches real
        // callbacks instead of nulls.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 instead of ORing still runs every branch of executeBindings,
                // because the 0x9 and 0xa masks both contain 0x8.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True after construction and after any setter, until executeBindings resets the bits
            // to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unmatched ids make this return false, telling the caller the variable does not belong to
        // this layout. A value of the wrong type fails the cast with ClassCastException.
        if (BR.item == variableId) {
            setItem((com.garvedex.abook.domain.entity.Book) variable);
        }
        else if (BR.selectionMode == variableId) {
            setSelectionMode((Boolean) variable);
        }
        else if (BR.clickListener == variableId) {
            setClickListener((com.garvedex.abook.presentation.books.common.BookClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores its value, ORs in its bit under the lock, notifies observers of the
     * bindable property, and then requests a rebind. Because the bits are ORed, the next pass
     * covers all changes made since the last one.
     */
    public void setItem(@Nullable com.garvedex.abook.domain.entity.Book Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setSelectionMode(@Nullable Boolean SelectionMode) {
        this.mSelectionMode = SelectionMode;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.selectionMode);
        super.requestRebind();
    }
    /**
     * Bit 0x4 is set but never tested in executeBindings. The click callbacks fetch mClickListener
     * when they fire, so swapping the listener needs no view work.
     */
    public void setClickListener(@Nullable com.garvedex.abook.presentation.books.common.BookClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered; dirtiness comes only from the
        // setters and invalidateAll.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the bits together under the lock means a concurrent setter's bit
        // survives for the next pass instead of being erased.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garvedex.abook.domain.entity.Book item = mItem;
        java.lang.String authorName = null;
        long Time = 0;
        com.garvedex.abook.domain.entity.Author author = null;
        java.lang.String imageUrl = null;
        boolean bvFavorite = false;
        java.lang.String readerName = null;
        com.garvedex.abook.domain.entity.Reader reader = null;
        boolean selectionModeBoolean = false;
        Boolean selectionMode = mSelectionMode;
        com.garvedex.abook.presentation.books.common.BookClickListener clickListener = mClickListener;

        java.lang.String bvTitle = null;
        // 0x1 = item changed, 0x8 = full rebind
        if ((dirtyFlags & 0x9L) != 0) {



                // If item is null, every local keeps its default (null strings, false, 0), and the
                // 0x9 branch writes those defaults to the BookView, blanking the previous book.
                if (item != null) {
                    // read item.reader
                    reader = item.getReader();
                    // read item.imageUrl
                    imageUrl = item.getImageUrl();
                    // read item.favorite
                    bvFavorite = item.getFavorite();
                    // read item.author
                    author = item.getAuthor();
                    // read item.title
                    bvTitle = item.getTitle();
                    // read item.totalTime
                    Time = item.getTotalTime();
                }


                // A null reader or author simply leaves the matching name null.
                if (reader != null) {
                    // read item.reader.name
                    readerName = reader.getName();
                }
                if (author != null) {
                    // read item.author.name
                    authorName = author.getName();
                }
        }
        // 0x2 = selectionMode changed, 0x8 = full rebind
        if ((dirtyFlags & 0xaL) != 0) {



                // read safeUnbox(selectionMode)
                selectionModeBoolean = androidx.databinding.ViewDataBinding.safeUnbox(selectionMode);
        }
        // Listeners are attached only on a full rebind, because the wrappers never change.
        // Example: after setSelectionMode alone dirtyFlags is 0x2. Then 0x2 & 0x8 = 0 skips this
        // block, 0x2 & 0x9 = 0 skips the book fields, and 0x2 & 0xa updates only the selection.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView1.setOnClickListener(mCallback50);
            // The long click is attached through a binding adapter that accepts the Function0
            // wrapper.
            com.garvedex.abook.presentation.bookInfo.common.BindingAdaptersKt.setOnLongClickListener(this.mboundView1, mCallback51);
            this.mboundView2.setBvStarClickListener(mCallback52);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.mboundView2.setBvAuthorName(authorName);
            this.mboundView2.setBvFavorite(bvFavorite);
            this.mboundView2.setBvReaderName(readerName);
            this.mboundView2.setBvTimeInMillis(Time);
            this.mboundView2.setBvTitle(bvTitle);
            com.garvedex.abook.presentation.books.common.BindingAdapterKt.setImage(this.mboundView2, imageUrl);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // safeUnbox above maps a null selectionMode to false, so the book is drawn as not
            // selected.
            this.mboundView2.setBvSelected(selectionModeBoolean);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick1(int sourceId , boolean callbackArg_0) {
        // localize variables for thread safety
        // clickListener
        com.garvedex.abook.presentation.books.common.BookClickListener clickListener = mClickListener;
        // item
        com.garvedex.abook.domain.entity.Book item = mItem;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;



        // A null item still reaches onClickByStar; only a null listener stops the call.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {




            clickListener.onClickByStar(item);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickListener
        com.garvedex.abook.presentation.books.common.BookClickListener clickListener = mClickListener;
        // item
        com.garvedex.abook.domain.entity.Book item = mItem;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item.getId()
        long itemId = 0;



        // Both the listener and the item must be non-null, since the listener receives
        // item.getId() rather than the Book. Otherwise the click is ignored.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {


            // item != null
            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {

                // item.getId()
                itemId = item.getId();


                clickListener.onClick(itemId);
            }
        }
    }
    public final kotlin.Unit _internalCallbackInvoke(int sourceId) {
        // localize variables for thread safety
        // clickListener
        com.garvedex.abook.presentation.books.common.BookClickListener clickListener = mClickListener;
        // item
        com.garvedex.abook.domain.entity.Book item = mItem;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;



        // Like the star path, this passes the item to onLongClick without a null check; only the
        // listener is checked.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {



            clickListener.onLongClick(item);
        }
        return null;
    }
}
