/*
 * Fills the reading-now BookView from a Book and routes the row's click, long click and star click
 * to a BookClickListener. Each setter stores its value, sets one bit in mDirtyFlags and requests a
 * rebind. executeBindings later snapshots those bits and touches only the views they concern. The
 * three callback objects are made once in the constructor, each with a numeric id. They read
 * mClickListener and mItem only when an event fires, so changing the listener needs no view
 * update.
 */
package com.garvedex.abook.presentation.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garvedex.abook.presentation.main.BR;
import com.garvedex.abook.presentation.main.generated.callback.Function0;
import com.garvedex.abook.presentation.main.generated.callback.OnClickListener;
import com.garvedex.abook.presentation.main.generated.callback.StarClickListener;
public class ListItemReadingNowBookBindingImpl extends ListItemReadingNowBookBinding implements Function0.Listener, StarClickListener.Listener, OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Root CardView, taken from bindings index 0; it carries the click and long-click callbacks.
     */
    @NonNull
    private final androidx.cardview.widget.CardView mboundView0;
    /**
     * Made with id 2 and this binding as its Function0.Listener, so a long click arrives at
     * _internalCallbackInvoke.
     */
    @Nullable
    private final kotlin.jvm.functions.Function0 mCallback10;
    /**
     * Made with id 3; star clicks on the BookView arrive through StarClickListener.Listener at
     * _internalCallbackOnClick1.
     */
    @Nullable
    private final com.garvedex.abook.views.book.StarClickListener mCallback11;
    /**
     * Made with id 1; plain clicks on the card arrive through OnClickListener.Listener at
     * _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    /**
     * Bits: 0x1 item, 0x2 selectionMode, 0x4 clickListener, 0x8 full rebind; starting at -1L means
     * every bit is set until the first bind.
     */
    private long mDirtyFlags = -1L;
    public ListItemReadingNowBookBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings finds the 2 views of the layout and returns them indexed: 0 for the CardView
        // root and 1 for the BookView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ListItemReadingNowBookBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.garvedex.abook.views.book.BookView) bindings[1]
            );
        this.bookView.setTag(null);
        this.mboundView0 = (androidx.cardview.widget.CardView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        mCallback10 = new Function0(this, 2);
        mCallback11 = new StarClickListener(this, 3);
        mCallback9 = new OnClickListener(this, 1);
        // Runs after the callbacks exist, so the first bind attaches real objects rather than
        // nulls.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-rebind bit is set; executeBindings tests it inside the 0x9 and 0xa
                // masks, so every view still refreshes.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including a lone 0x4 from setClickListener that
            // updates no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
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
     * Sets bit 0x4, yet executeBindings has no branch for it, because the callbacks read
     * mClickListener at event time.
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
        // The layout observes no fields (local field count 0), so there is never a change to
        // report.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy then clear under the lock, so a setter running during the bind sets its bit for the
        // next pass instead of having it wiped.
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

        // Mask 0x9 means item or full rebind. Example: setItem then setSelectionMode give 0x3; 0x3
        // & 0x9 = 0x1 and 0x3 & 0xa = 0x2 both pass, while 0x3 & 0x8 = 0 skips re-attaching
        // listeners.
        if ((dirtyFlags & 0x9L) != 0) {



                // A null item leaves the defaults: null title, image and names, false favourite
                // and zero time.
                if (item != null) {
                    reader = item.getReader();
                    imageUrl = item.getImageUrl();
                    bvFavorite = item.getFavorite();
                    author = item.getAuthor();
                    bvTitle = item.getTitle();
                    Time = item.getTotalTime();
                }


                if (reader != null) {
                    readerName = reader.getName();
                }
                if (author != null) {
                    authorName = author.getName();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {



                // safeUnbox turns a null Boolean into false, so an unset mode shows the row
                // unselected.
                clickListenerSelectionModeBoolean = androidx.databinding.ViewDataBinding.safeUnbox(selectionMode);
        }
        // Only on a full rebind, normally the first one; the callback objects never change, so
        // setting them once is enough.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback9);
            com.garvedex.abook.presentation.bookInfo.common.BindingAdaptersKt.setOnLongClickListener(this.mboundView0, mCallback10);
            this.bookView.setBvStarClickListener(mCallback11);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            this.bookView.setBvAuthorName(authorName);
            this.bookView.setBvFavorite(bvFavorite);
            this.bookView.setBvReaderName(readerName);
            this.bookView.setBvTimeInMillis(Time);
            this.bookView.setBvTitle(bvTitle);
            com.garvedex.abook.presentation.books.common.BindingAdapterKt.setImage(this.bookView, imageUrl);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.bookView.setBvSelected(clickListenerSelectionModeBoolean);
        }
    }
    /**
     * Star click: forwards the bound item to onClickByStar whenever a listener is set, even if the
     * item is null; the boolean argument is not passed on.
     */
    public final void _internalCallbackOnClick1(int sourceId , boolean callbackArg_0) {
        com.garvedex.abook.presentation.books.common.BookClickListener clickListener = mClickListener;
        com.garvedex.abook.domain.entity.Book item = mItem;
        boolean clickListenerJavaLangObjectNull = false;



        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {




            clickListener.onClickByStar(item);
        }
    }
    /**
     * Plain click: needs both a listener and an item and passes only the item's id, so with no
     * item the click does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.garvedex.abook.presentation.books.common.BookClickListener clickListener = mClickListener;
        com.garvedex.abook.domain.entity.Book item = mItem;
        boolean clickListenerJavaLangObjectNull = false;
        boolean itemJavaLangObjectNull = false;
        long itemId = 0;



        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {


            itemJavaLangObjectNull = (item) != (null);
            if (itemJavaLangObjectNull) {

                itemId = item.getId();


                clickListener.onClick(itemId);
            }
        }
    }
    /**
     * Long click: like the star path, it checks only the listener and may pass a null item; it
     * returns null where kotlin.Unit is declared.
     */
    public final kotlin.Unit _internalCallbackInvoke(int sourceId) {
        com.garvedex.abook.presentation.books.common.BookClickListener clickListener = mClickListener;
        com.garvedex.abook.domain.entity.Book item = mItem;
        boolean clickListenerJavaLangObjectNull = false;



        clickListenerJavaLangObjectNull = (clickListener) != (null);
        if (clickListenerJavaLangObjectNull) {



            clickListener.onLongClick(item);
        }
        return null;
    }
}
