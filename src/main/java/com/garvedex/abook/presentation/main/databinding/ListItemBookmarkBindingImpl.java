/*
 * Shows a Bookmark as a card with its book's cover, book title, bookmark time and comment, plus
 * two selection overlays, and turns a card click into a BookmarkClickListener call. Each setter
 * stores its value, sets one bit in mDirtyFlags and requests a rebind. executeBindings later
 * copies and clears those bits under the lock and rewrites only the views whose inputs changed.
 * invalidateAll sets 0x8, which every mask includes, so a full pass rewrites every view and
 * attaches the card listener. The click callback reads the current item and listener at click
 * time.
 */
package com.garvedex.abook.presentation.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.garvedex.abook.presentation.main.BR;

/**
 * Implements OnClickListener.Listener so the card's click callback can call back into
 * _internalCallbackOnClick with its source id.
 */
public class ListItemBookmarkBindingImpl extends ListItemBookmarkBinding implements com.garvedex.abook.presentation.main.generated.callback.OnClickListener.Listener {

    /**
     * Both lookup tables stay null: no included layouts and no views recorded by id, so
     * mapBindings gathers just the tagged views.
     */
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
    // listeners
    @Nullable
    private final android.view.View.OnClickListener onClickCallback;
    /**
     * Starts with every bit set; the constructor's closing invalidateAll replaces this with 0x8
     * before any bind runs.
     */
    private long mDirtyFlags = -1L;

    public ListItemBookmarkBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots hold the card at index 0 and the six child views at indexes 1 to 6 that the
        // private constructor casts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }

    private ListItemBookmarkBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are watched, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
        );
        // Each captured view has its layout tag cleared now that a field holds the reference.
        this.ivBookImage.setTag(null);
        this.ivCheckedIcon.setTag(null);
        this.ivSelectedBackground.setTag(null);
        this.cardView = (CardView) bindings[0];
        this.cardView.setTag(null);
        this.tvBookName.setTag(null);
        this.tvTime.setTag(null);
        this.tvUserComment.setTag(null);
        setRootTag(root);
        // listeners
        onClickCallback = new com.garvedex.abook.presentation.main.generated.callback.OnClickListener(this, 1);
        // The click callback built just above hands back id 1 as sourceId, which the single click
        // handler ignores; invalidateAll then schedules the first full bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs the flags: every mask executeBindings tests (0x9, 0xa, 0x8)
            // includes 0x8, so the next pass rewrites every view and reattaches the card listener.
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
        boolean variableSet = true;
        if (BR.item == variableId) {
            setItem((com.garvedex.abook.domain.entity.Bookmark) variable);
        } else if (BR.selectionMode == variableId) {
            setSelectionMode((java.lang.Boolean) variable);
        } else if (BR.clickListener == variableId) {
            setClickListener((com.garvedex.abook.presentation.bookmarks.common.BookmarkClickListener) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.garvedex.abook.domain.entity.Bookmark Item) {
        this.mItem = Item;
        synchronized (this) {
            // Bit 0x1 feeds the 0x9 mask, so a new item refreshes cover, title, time and comment
            // but not the selection overlays.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.garvedex.abook.presentation.main.BR.item);
        super.requestRebind();
    }

    @Override
    public void setSelectionMode(@Nullable java.lang.Boolean SelectionMode) {
        this.mSelectionMode = SelectionMode;
        synchronized (this) {
            // Bit 0x2 feeds the 0xa mask, which touches only the two overlay visibilities.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.garvedex.abook.presentation.main.BR.selectionMode);
        super.requestRebind();
    }

    @Override
    public void setClickListener(@Nullable com.garvedex.abook.presentation.bookmarks.common.BookmarkClickListener ClickListener) {
        this.mClickListener = ClickListener;
        synchronized (this) {
            // Bit 0x4 is in none of executeBindings' masks, so changing the listener rewrites no
            // view; the click callback reads mClickListener when the click happens.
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
        // Copies and clears the flags in one locked step, so a setter that runs during this pass
        // sets fresh bits and schedules another rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garvedex.abook.domain.entity.Book itemBook = null;
        java.lang.String itemBookTitle = null;
        boolean selectionModeBoolean = false;
        int selectionModeViewVISIBLEViewGONE = 0;
        java.lang.String itemBookImageUrl = null;
        com.garvedex.abook.domain.entity.Bookmark item = mItem;
        long stringValueTextViewJavaLangObjectNull = 0;
        java.lang.Boolean selectionMode = mSelectionMode;
        java.lang.String stringValueTextView1 = null;
        com.garvedex.abook.presentation.bookmarks.common.BookmarkClickListener clickListener = mClickListener;

        if (((dirtyFlags & 0x9L) != 0)) {


            // With a null item the time stays 0 and the strings stay null, so the views are
            // cleared rather than left showing the previous bookmark.
            if (item != null) {
                // read item.time
                stringValueTextViewJavaLangObjectNull = item.getTime();
                // read item.book
                itemBook = item.getBook();
                // read item.text
                stringValueTextView1 = item.getText();
            }


            // A bookmark without a book leaves both title and image URL null.
            if (itemBook != null) {
                // read item.book.title
                itemBookTitle = itemBook.getTitle();
                // read item.book.imageUrl
                itemBookImageUrl = itemBook.getImageUrl();
            }
        }

        if ((((dirtyFlags & 0xaL)) != 0)) {


            // read safeUnbox(selectionMode)
            selectionModeBoolean = androidx.databinding.ViewDataBinding.safeUnbox(selectionMode);
            // safeUnbox turns a null selectionMode into false, so null hides both overlays exactly
            // as false does; true gives VISIBLE, anything else GONE.
            if (((dirtyFlags & 0xaL)) != 0) {
                if (selectionModeBoolean) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // read safeUnbox(selectionMode) ? View.VISIBLE : View.GONE
            selectionModeViewVISIBLEViewGONE = ((selectionModeBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x9L) != 0) {

            com.garvedex.abook.presentation.books.common.BindingAdapterKt.setImage(this.ivBookImage, itemBookImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBookName, itemBookTitle);
            // The raw long time is handed unchanged to the setBookmarkTime adapter.
            com.garvedex.abook.presentation.books.common.BindingAdapterKt.setBookmarkTime(this.tvTime, (stringValueTextViewJavaLangObjectNull));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvUserComment, stringValueTextView1);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.ivCheckedIcon.setVisibility(selectionModeViewVISIBLEViewGONE);
            this.ivSelectedBackground.setVisibility(selectionModeViewVISIBLEViewGONE);
        }
        // The callback object never changes, so it is attached only on a full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {

            this.cardView.setOnClickListener(onClickCallback);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // clickListener != null
        boolean clickListenerJavaLangObjectNull = false;
        // Listener and item are read at click time, not from the last bind, so values set since
        // then are used.
        com.garvedex.abook.presentation.bookmarks.common.BookmarkClickListener clickListener = mClickListener;
        // item
        com.garvedex.abook.domain.entity.Bookmark item = mItem;
        // clickListener != null
        clickListenerJavaLangObjectNull = (clickListener) != (null);
        // A null listener makes the click a no-op; the item is forwarded even when it is null.
        if (clickListenerJavaLangObjectNull) {



            clickListener.onClick(item);
        }
    }
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): selectionMode
        flag 2 (0x4L): clickListener
        flag 3 (0x8L): null
    flag mapping end*/
}
