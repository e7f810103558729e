/*
 * Binds a Book, a nullable selection flag and a BookClickListener onto a list item made of a
 * CardView that wraps a BookView, and sends clicks on those views back to the listener. Each
 * setter stores its value, sets one bit in mDirtyFlags under the object lock and asks for a
 * rebind. executeBindings later takes and clears the bits and pushes to the views only the values
 * those bits cover. Three callback wrappers are built once in the constructor and call back into
 * the _internalCallback methods, which read the current item and listener at the moment an event
 * fires.
 */
package com.garvedex.abook.presentation.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garvedex.abook.presentation.main.BR;
import com.garvedex.abook.presentation.main.generated.callback.Function0;
import com.garvedex.abook.presentation.main.generated.callback.OnClickListener;
import com.garvedex.abook.presentation.main.generated.callback.StarClickListener;

public class ListItemBookHorizontalBindingImpl extends ListItemBookHorizontalBinding implements Function0.Listener, StarClickListener.Listener, OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final com.garvedex.abook.views.book.BookView mboundView1;
    @Nullable
    private final kotlin.jvm.functions.Function0 mCallback10;
    @Nullable
    private final com.garvedex.abook.views.book.StarClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;

    /**
     * Bits: 0x1 item, 0x2 selectionMode, 0x4 clickListener, 0x8 full rebind. It starts with every
     * bit set, but the constructor's invalidateAll replaces that with 0x8. Every read and write of
     * this field happens inside synchronized(this).
     */
    private long mDirtyFlags = -1L;
    public ListItemBookHorizontalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 2 views of root into an array: index 0 is the CardView passed
        // up as bCard, and index 1 is the BookView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ListItemBookHorizontalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[0]
            );
        // Clears the tag each view carried so mapBindings could find it; the tags have no further
        // use once the references are stored.
        this.bCard.setTag(null);
        this.mboundView1 = (com.garvedex.abook.views.book.BookView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new Function0(this, 2);
        mCallback11 = new StarClickListener(this, 3);
        mCallback9 = new OnClickListener(this, 1);
        // Runs after all three wrappers are assigned, so the first full rebind it requests
        // attaches non-null callbacks to the card and the BookView.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x8 on its own makes executeBindings run every
                // branch, because both the 0x9 and the 0xa masks include it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings. It becomes true again after
            // any setter, until the next pass clears the bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false, so the caller can tell that this layout has no such
        // variable. A value of the wrong type throws ClassCastException from the cast.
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
     * Every setter keeps this order: store the field, mark its bit under the lock, notify
     * observers of the bindable property, then request a rebind. Bits accumulate with |=, so one
     * executeBindings pass sees every change made since the previous one.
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
     * Sets bit 0x4, which no branch of executeBindings tests. The callbacks read mClickListener
     * when an event fires, so a new listener takes effect without any view update.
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
        // Always false: no observable fields are watched, so only the setters and invalidateAll
        // mark this binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the bits in one locked step means a setter that runs during this
        // pass sets a fresh bit and gets its own pass; its change is not swallowed by this one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garvedex.abook.domain.entity.Book item = mItem;
        java.lang.String authorName = null;
        java.lang.String readerName = null;
        com.garvedex.abook.domain.entity.Reader reader = null;
        long Time = 0;
        java.lang.String imageUrl = null;
        boolean bvFavorite = false;
        com.garvedex.abook.domain.entity.Author author = null;
        boolean clickListenerSelectionModeBoolean = false;
        Boolean selectionMode = mSelectionMode;
        java.lang.String bvTitle = null;
        com.garvedex.abook.presentation.books.common.BookClickListener clickListener = mClickListener;

        // 0x1 = item changed, 0x8 = full rebind
        if ((dirtyFlags & 0x9L) != 0) {



                // With a null item, every value keeps its default (null text, false, 0). The 0x9
                // branch below pushes those defaults, which clears whatever the BookView showed
                // before.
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


                // Reader and author may each be null; a missing one leaves its name null in the
                // view.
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
                clickListenerSelectionModeBoolean = androidx.databinding.ViewDataBinding.safeUnbox(selectionMode);
        }
        // This runs only on a full rebind, because the wrappers are final and attaching them once
        // is enough. Example: after setItem alone dirtyFlags is 0x1. Then 0x1 & 0x8 = 0 skips this
        // block, 0x1 & 0x9 refreshes the book fields, and 0x1 & 0xa skips selection.
        if ((dirtyFlags & 0x8L) != 0) {

            this.bCard.setOnClickListener(mCallback9);
            // The long click goes through a binding adapter that takes the Function0 wrapper
            // instead of a View listener.
            com.garvedex.abook.presentation.bookInfo.common.BindingAdaptersKt.setOnLongClickListener(this.bCard, mCallback10);
            this.mboundView1.setBvStarClickListener(mCallback11);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.mboundView1.setBvAuthorName(authorName);
            this.mboundView1.setBvFavorite(bvFavorite);
            this.mboundView1.setBvReaderName(readerName);
            this.mboundView1.setBvTimeInMillis(Time);
            this.mboundView1.setBvTitle(bvTitle);
            com.garvedex.abook.presentation.books.common.BindingAdapterKt.setImage(this.mboundView1, imageUrl);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // safeUnbox above turns a null selectionMode into false, so the book shows as
            // unselected.
            this.mboundView1.setBvSelected(clickListenerSelectionModeBoolean);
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



        // The star click forwards the item even when it is null; only a missing listener
        // suppresses the call.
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



        // A plain click needs both a listener and an item, because it reports item.getId() rather
        // than the Book itself. If either is null, nothing happens.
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



        // As with the star path, onLongClick may receive a null item; only the listener is
        // checked.
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {



            clickListener.onLongClick(item);
        }
        return null;
    }
}
