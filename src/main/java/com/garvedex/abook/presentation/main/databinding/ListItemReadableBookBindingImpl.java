/*
 * Shows a Book in a card holding a BookView and routes click, long click and star click to a
 * BookClickListener. Setters set bits 0x1 (item), 0x2 (selection mode) and 0x4 (listener) and
 * request a rebind. executeBindings copies and clears them, pushes the book's fields into the
 * BookView on the item bit and the selected state on the selection bit. Three callback objects
 * with ids 1, 2 and 3 are built once and attached only on full invalidation (0x8). Each one reads
 * mItem and mClickListener at event time and calls onClick with the id, onLongClick or
 * onClickByStar.
 */
package com.garvedex.abook.presentation.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import com.garvedex.abook.presentation.bookInfo.common.BindingAdaptersKt;
import com.garvedex.abook.presentation.main.BR;

/**
 * Implements three listener interfaces so each callback object can call back into this binding.
 */
public class ListItemReadableBookBindingImpl extends ListItemReadableBookBinding implements com.garvedex.abook.presentation.main.generated.callback.Function0.Listener, com.garvedex.abook.presentation.main.generated.callback.StarClickListener.Listener, com.garvedex.abook.presentation.main.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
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
     * Both views are held here rather than in base-class fields; the card is the root at index 0
     * and the BookView is at index 1.
     */
    @NonNull
    private final com.garvedex.abook.views.book.BookView bookView;
    // listeners
    @Nullable
    private final kotlin.jvm.functions.Function0 longClickCallback;
    /**
     * The star and plain click callbacks, like the long-click one, are built once in the
     * constructor and reattached only on a full invalidation.
     */
    @Nullable
    private final com.garvedex.abook.views.book.StarClickListener starClickCallback;
    @Nullable
    private final android.view.View.OnClickListener clickCallback;
    public ListItemReadableBookBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    /**
     * Field initialisers run after the super call, so this all-ones value exists only until
     * invalidateAll sets 0x8 at the end of the constructor.
     */
    private long mDirtyFlags = -1L;

    private ListItemReadableBookBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.bookView = (com.garvedex.abook.views.book.BookView) bindings[1];
        this.bookView.setTag(null);
        setRootTag(root);
        // listeners
        longClickCallback = new com.garvedex.abook.presentation.main.generated.callback.Function0(this, 2);
        starClickCallback = new com.garvedex.abook.presentation.main.generated.callback.StarClickListener(this, 3);
        clickCallback = new com.garvedex.abook.presentation.main.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 is in all three masks (0x9, 0xa, 0x8), so this rebinds every view and reattaches
            // all three listeners.
            mDirtyFlags = 0x8L;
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
        // Unknown BR ids return false; a value of the wrong type fails the cast.
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.garvedex.abook.domain.entity.Book) variable);
        } else if (BR.selectionMode == variableId) {
            setSelectionMode((java.lang.Boolean) variable);
        } else if (BR.clickListener == variableId) {
            setClickListener((com.garvedex.abook.presentation.books.common.BookClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.garvedex.abook.domain.entity.Book Item) {
        this.mItem = Item;
        synchronized (this) {
            // 0x1 feeds mask 0x9, which rewrites the BookView's book fields.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.garvedex.abook.presentation.main.BR.item);
        super.requestRebind();
    }

    @Override
    public void setSelectionMode(@Nullable java.lang.Boolean SelectionMode) {
        this.mSelectionMode = SelectionMode;
        synchronized (this) {
            // 0x2 feeds mask 0xa, which only updates the BookView's selected state.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.garvedex.abook.presentation.main.BR.selectionMode);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable com.garvedex.abook.presentation.books.common.BookClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            // No mask tests 0x4, so a new listener changes no view; each callback reads
            // mClickListener when the event fires.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(com.garvedex.abook.presentation.main.BR.clickListener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a setter running mid-pass schedules
        // another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garvedex.abook.domain.entity.Book item = mItem;
        float itemReadingProgressFloat = 0.0f;
        java.lang.String itemImageUrl = null;
        java.lang.String itemReaderName = null;
        com.garvedex.abook.domain.entity.Author itemAuthor = null;
        com.garvedex.abook.domain.entity.Reader itemReader = null;
        boolean selectionModeBoolean = false;
        long itemTotalTimeLong = 0;
        java.lang.String itemAuthorName = null;
        java.lang.String itemTitle = null;
        java.lang.Boolean selectionMode = mSelectionMode;
        boolean itemFavorite = false;
        boolean itemFavoriteBoolean = false;
        com.garvedex.abook.presentation.books.common.BookClickListener clickListener = mClickListener;


        if ((dirtyFlags & 0x9L) != 0) {


            // For a null book, progress and total time stay 0, favorite stays false and all
            // strings stay null, so the BookView is reset rather than left showing an older book.
            if (item != null) {
                // read item.readingProgress
                itemReadingProgressFloat = item.getReadingProgress();
                // read item.imageUrl
                itemImageUrl = item.getImageUrl();
                // read item.reader
                itemReader = item.getReader();
                // read item.author
                itemAuthor = item.getAuthor();
                // read item.favorite
                itemFavorite = item.getFavorite();
                // read item.totalTime
                itemTotalTimeLong = item.getTotalTime();
                // read item.title
                itemTitle = item.getTitle();
            }


            // read item.favorite == true
            itemFavoriteBoolean = (itemFavorite) == (true);
            // A missing reader or author leaves that name null.
            if (itemReader != null) {
                // read item.reader.name
                itemReaderName = itemReader.getName();
            }


            if (itemAuthor != null) {
                // read item.author.name
                itemAuthorName = itemAuthor.getName();
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // safeUnbox maps a null selectionMode to false.
            selectionModeBoolean = androidx.databinding.ViewDataBinding.safeUnbox(selectionMode);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            this.cardView.setOnClickListener(clickCallback);
            // The long-click Function0 is attached through the setOnLongClickListener adapter
            // rather than a plain view setter.
            BindingAdaptersKt.setOnLongClickListener(this.cardView, longClickCallback);
            this.bookView.setBvStarClickListener(starClickCallback);
        }
        // Six BookView properties plus the cover image are rewritten together whenever the item
        // bit or the full-invalidation bit is set.
        if ((dirtyFlags & 0x9L) != 0) {

            this.bookView.setBvAuthorName(itemAuthorName);
            this.bookView.setBvFavorite(itemFavoriteBoolean);
            this.bookView.setBvProgress(itemReadingProgressFloat);
            this.bookView.setBvReaderName(itemReaderName);
            this.bookView.setBvTimeInMillis(itemTotalTimeLong);
            this.bookView.setBvTitle(itemTitle);
            com.garvedex.abook.presentation.books.common.BindingAdapterKt.setImage(this.bookView, itemImageUrl);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The BookView's selected state is set straight from the selection-mode flag, the same
            // value for every book bound with it.
            this.bookView.setBvSelected((selectionModeBoolean));
        }
    }
    // callback impls
    @Override
    public final kotlin.Unit _internalCallbackInvoke(int sourceId) {
        // clickListener
        com.garvedex.abook.presentation.books.common.BookClickListener clickListener = mClickListener;
        // item
        com.garvedex.abook.domain.entity.Book item = mItem;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;



        clickListenerJavaLangObjectNull = (clickListener) != (null);
        // With no listener the long click is dropped; otherwise the item is passed even if null,
        // and null is returned as the Unit result.
        if (clickListenerJavaLangObjectNull) {


            clickListener.onLongClick(item);
        }
        return null;
    }

    @Override
    public final void _internalCallbackOnClick1(int sourceId, boolean callbackArg_0) {
        // item
        com.garvedex.abook.domain.entity.Book item = mItem;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // clickListener
        com.garvedex.abook.presentation.books.common.BookClickListener clickListener = mClickListener;



        clickListenerJavaLangObjectNull = (clickListener) != (null);
        // The boolean from the star listener is not forwarded; only the current book is passed.
        if (clickListenerJavaLangObjectNull) {


            clickListener.onClickByStar(item);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // item
        com.garvedex.abook.domain.entity.Book item = mItem;
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // clickListener
        com.garvedex.abook.presentation.books.common.BookClickListener clickListener = mClickListener;
        // item != null
        boolean itemJavaLangObjectNull = false;



        clickListenerJavaLangObjectNull = (clickListener) != (null);
        itemJavaLangObjectNull = (item) != (null);
        // Both checks are needed here because item.getId() dereferences the book; a click with no
        // listener or no book does nothing.
        if (clickListenerJavaLangObjectNull) {
            if (itemJavaLangObjectNull) {


                clickListener.onClick(item.getId());
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): selectionMode
        flag 2 (0x4L): clickListener
        flag 3 (0x8L): null
    flag mapping end*/
}
