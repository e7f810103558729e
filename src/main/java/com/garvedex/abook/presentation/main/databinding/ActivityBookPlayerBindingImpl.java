/*
 * Binds the book-player screen: a scroll-view root that holds back, favorite, share and download
 * buttons, a cover image, a title, and three included layouts for rating, book info and a tablet
 * player. Callers set a view model and a playlist adapter. Each setter, and each observed LiveData
 * change, sets a bit in mDirtyFlags and requests a rebind. executeBindings later reads those bits,
 * re-fetches only the values whose bits are set, pushes them into views and nested bindings, and
 * then flushes the nested bindings. Clicks on three buttons come back through
 * _internalCallbackOnClick and reach the view model when one is set.
 */
package com.garvedex.abook.presentation.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garvedex.abook.presentation.main.BR;
import com.garvedex.abook.presentation.main.R;

/**
 * Implementing the Listener lets the three OnClickListener wrappers call back into
 * _internalCallbackOnClick with their source id.
 */
public class ActivityBookPlayerBindingImpl extends ActivityBookPlayerBinding implements com.garvedex.abook.presentation.main.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The slot table has 14 entries, 0 to 13. Each setIncludes call names the parent slot that
        // holds an include, the include's tag, the slot its binding goes to, and its layout. For
        // example, slot 5 holds layout_book_rating, whose binding lands in slot 10.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(5, 
            new String[] {"layout_book_rating"},
            new int[] {10},
            new int[] {R.layout.layout_book_rating});
        sIncludes.setIncludes(7, 
            new String[] {"layout_book_info"},
            new int[] {11},
            new int[] {R.layout.layout_book_info});
        sIncludes.setIncludes(8, 
            new String[] {"layout_tablet_player"},
            new int[] {12},
            new int[] {R.layout.layout_tablet_player});
        sViewsWithIds = new android.util.SparseIntArray();
        // action_buttons has no binding expression, so it is found by id alone and placed in slot
        // 13, which the constructor passes as the first view.
        sViewsWithIds.put(R.id.action_buttons, 13);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView scrollView;
    // included bindings
    @Nullable
    private final com.garvedex.abook.presentation.main.databinding.LayoutBookInfoBinding mboundView7;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    /**
     * mapBindings walks the root's view tree and fills a 14-element array, one slot per tagged or
     * id-listed view and per included binding; the private constructor unpacks it by index.
     */
    public ActivityBookPlayerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityBookPlayerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the count of observable slots, which are the cases 0 to 5 in onFieldChange. The
        // casts below must match the slot numbers set in the static block: slot 10 is the rating
        // include and slot 12 the tablet player include.
        super(bindingComponent, root, 6
            , (com.garvedex.abook.views.player_view.ActionButtonsView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[7]
            , (com.garvedex.abook.presentation.main.databinding.LayoutBookRatingBinding) bindings[10]
            , (android.widget.FrameLayout) bindings[8]
            , (com.garvedex.abook.presentation.main.databinding.LayoutTabletPlayerBinding) bindings[12]
            , (android.widget.TextView) bindings[6]
            );
        // Clearing each tag removes the marker that mapBindings used to find the view.
        this.btnAddToFavorite.setTag(null);
        this.btnBack.setTag(null);
        this.btnDownloadBook.setTag(null);
        this.btnShare.setTag(null);
        this.contentContainer.setTag(null);
        this.imvBook.setTag(null);
        this.infoContainer.setTag(null);
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        // Slot 11 holds the book-info include placed inside slot 7, and setContainedBinding
        // attaches it to this binding as its container.
        this.mboundView7 = (com.garvedex.abook.presentation.main.databinding.LayoutBookInfoBinding) bindings[11];
        setContainedBinding(this.mboundView7);
        this.playerContainer.setTag(null);
        this.tvBookTitle.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback2 = new com.garvedex.abook.presentation.main.generated.callback.OnClickListener(this, 2);
        // Each wrapper carries a fixed source id (2, 3, 1 here) that it passes back to
        // _internalCallbackOnClick, so these ids must match the cases there.
        mCallback3 = new com.garvedex.abook.presentation.main.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.garvedex.abook.presentation.main.generated.callback.OnClickListener(this, 1);
        // Marks the whole binding dirty, so the first pass attaches the click listeners and reads
        // every view-model value.
        invalidateAll();
    }

    /**
     * Assigning 0x100 instead of OR-ing it drops other pending bits. Every test in executeBindings
     * includes 0x100, though, so all values are reread anyway. The three includes are invalidated
     * too, then one rebind is requested.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        ltBookRating.invalidateAll();
        mboundView7.invalidateAll();
        playerLayout.invalidateAll();
        requestRebind();
    }

    /**
     * This binding's own flags are checked under the lock first, then each include is asked in
     * turn; the first one with pending work yields true.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (ltBookRating.hasPendingBindings()) {
            return true;
        }
        if (mboundView7.hasPendingBindings()) {
            return true;
        }
        if (playerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes by BR id. Any id other than playListAdapter and viewModel returns false, so a caller
     * that sets variables generically learns this layout lacks it. A value of the wrong type fails
     * the cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.playListAdapter == variableId) {
            setPlayListAdapter((com.garvedex.abook.presentation.bookInfo_v2.common.rv_tracks.PlaylistTracksAdapter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.garvedex.abook.presentation.bookInfo_v2.BookPlayerContract.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the adapter and sets bit 0x40. The next pass hands it to the tablet player include,
     * under mask 0x140, which tests only this bit and invalidate-all.
     */
    @Override
    public void setPlayListAdapter(@Nullable com.garvedex.abook.presentation.bookInfo_v2.common.rv_tracks.PlaylistTracksAdapter PlayListAdapter) {
        this.mPlayListAdapter = PlayListAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.playListAdapter);
        super.requestRebind();
    }
    /**
     * Bit 0x80 is in every view-model mask (0x180, 0x182, 0x184, 0x188, 0x190). A new view model
     * therefore rereads all its LiveData, re-registers the observers, and passes the model and its
     * player delegate on to the includes.
     */
    @Override
    public void setViewModel(@Nullable com.garvedex.abook.presentation.bookInfo_v2.BookPlayerContract.ViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * Forwards the owner to each include so that their LiveData observers follow the same
     * lifecycle.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        ltBookRating.setLifecycleOwner(lifecycleOwner);
        mboundView7.setLifecycleOwner(lifecycleOwner);
        playerLayout.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Runs when an observed slot reports a change. Slots 0 and 5 are the player and rating
     * includes; slots 1 to 4 are the LiveData registered in executeBindings. Returning true means
     * this binding became dirty, so a rebind is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePlayerLayout((com.garvedex.abook.presentation.main.databinding.LayoutTabletPlayerBinding) object, fieldId);
            case 1 :
                return onChangeViewModelIsBookFavoriteLD((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelIsBookDownloadLD((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewModelBookLD((androidx.lifecycle.LiveData<com.garvedex.abook.domain.entity.Book>) object, fieldId);
            case 4 :
                return onChangeViewModelBookRatingLD((androidx.lifecycle.LiveData<com.garvedex.abook.presentation.bookInfo.common.BookRatingUI>) object, fieldId);
            case 5 :
                return onChangeLtBookRating((com.garvedex.abook.presentation.main.databinding.LayoutBookRatingBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to BR._all, the id reported for a whole-object change such as a
     * LiveData emission. Any other field id returns false and leaves the flags unchanged.
     */
    private boolean onChangePlayerLayout(com.garvedex.abook.presentation.main.databinding.LayoutTabletPlayerBinding PlayerLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsBookFavoriteLD(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsBookFavoriteLD, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsBookDownloadLD(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsBookDownloadLD, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBookLD(androidx.lifecycle.LiveData<com.garvedex.abook.domain.entity.Book> ViewModelBookLD, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBookRatingLD(androidx.lifecycle.LiveData<com.garvedex.abook.presentation.bookInfo.common.BookRatingUI> ViewModelBookRatingLD, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * No block in executeBindings tests bits 0x1 or 0x20. The includes are refreshed instead by
     * the executeBindingsOn calls that end every pass.
     */
    private boolean onChangeLtBookRating(com.garvedex.abook.presentation.main.databinding.LayoutBookRatingBinding LtBookRating, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * The flags are copied and cleared under the lock, so a change arriving mid-pass sets a fresh
     * bit for the next pass rather than being lost. The first half reads values for each dirty
     * group, the second half writes them into views, and the nested bindings are flushed last.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.garvedex.abook.presentation.bookInfo_v2.common.rv_tracks.PlaylistTracksAdapter playListAdapter = mPlayListAdapter;
        com.garvedex.abook.presentation.bookInfo_v2.BookPlayerContract.ViewModel viewModel = mViewModel;
        // These locals keep null, 0.0F or 0 when the view model, a LiveData or its value is null,
        // and the views then receive those defaults. For example, with no book loaded the title is
        // null and the size is 0.0F.
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsBookFavoriteLD = null;
        com.garvedex.abook.presentation.bookInfo_v2.BookPlayerContract.PlayerDelegate viewModelPlayerDelegate = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsBookDownloadLD = null;
        java.lang.String viewModelBookLDTitle = null;
        androidx.lifecycle.LiveData<com.garvedex.abook.domain.entity.Book> viewModelBookLD = null;
        float viewModelBookLDValueTotalSize = 0.0F;
        androidx.lifecycle.LiveData<com.garvedex.abook.presentation.bookInfo.common.BookRatingUI> viewModelBookRatingLD = null;
        com.garvedex.abook.presentation.bookInfo.common.BookRatingUI viewModelBookRatingLDValue = null;
        int viewModelBookRatingLDValueRateCount = 0;
        com.garvedex.abook.domain.entity.Book viewModelBookLDValue = null;

        // Mask 0x182 covers invalidate-all, the view model and the favorite LiveData. If the
        // favorite LiveData emits, onChange sets 0x2, 0x2 & 0x182 is nonzero, and this block plus
        // setupIsFavorite run, while 0x2 & 0x188 = 0 skips the book block.
        if ((dirtyFlags & 0x182L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isBookFavoriteLD()
                    viewModelIsBookFavoriteLD = viewModel.isBookFavoriteLD();
                }
            // Registering in slot 1 routes this LiveData's changes to onFieldChange case 1. A null
            // argument drops the slot's previous observation, as happens after the view model is
            // set to null.
            updateLiveDataRegistration(1, viewModelIsBookFavoriteLD);


                if (viewModelIsBookFavoriteLD != null) {
                    // read viewModel.isBookFavoriteLD().getValue()
                    viewModelIsBookFavoriteLD.getValue();
                }
        }
        // The player delegate has no observed slot, so it is fetched again only on invalidate-all
        // or when a new view model is set.
        if ((dirtyFlags & 0x180L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getPlayerDelegate()
                    viewModelPlayerDelegate = viewModel.getPlayerDelegate();
                }
        }
        if ((dirtyFlags & 0x184L) != 0) {

                if (viewModel != null) {
                    // read viewModel.isBookDownloadLD()
                    viewModelIsBookDownloadLD = viewModel.isBookDownloadLD();
                }
            updateLiveDataRegistration(2, viewModelIsBookDownloadLD);


                if (viewModelIsBookDownloadLD != null) {
                    // read viewModel.isBookDownloadLD().getValue()
                    viewModelIsBookDownloadLD.getValue();
                }
        }
        // The title and total size come from the same Book value, so both change together whenever
        // the book LiveData emits.
        if ((dirtyFlags & 0x188L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getBookLD()
                    viewModelBookLD = viewModel.getBookLD();
                }
            updateLiveDataRegistration(3, viewModelBookLD);


                if (viewModelBookLD != null) {
                    // read viewModel.getBookLD().getValue()
                    viewModelBookLDValue = viewModelBookLD.getValue();
                }


                if (viewModelBookLDValue != null) {
                    // read viewModel.getBookLD().getValue().getTitle()
                    viewModelBookLDTitle = viewModelBookLDValue.getTitle();
                    // read viewModel.getBookLD().getValue().getTotalSize()
                    viewModelBookLDValueTotalSize = viewModelBookLDValue.getTotalSize();
                }
        }
        // rateCount stays 0 while the rating LiveData has no value.
        if ((dirtyFlags & 0x190L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getBookRatingLD()
                    viewModelBookRatingLD = viewModel.getBookRatingLD();
                }
            updateLiveDataRegistration(4, viewModelBookRatingLD);


                if (viewModelBookRatingLD != null) {
                    // read viewModel.getBookRatingLD().getValue()
                    viewModelBookRatingLDValue = viewModelBookRatingLD.getValue();
                }


                if (viewModelBookRatingLDValue != null) {
                    // read viewModel.getBookRatingLD().getValue().getRateCount()
                    viewModelBookRatingLDValueRateCount = viewModelBookRatingLDValue.getRateCount();
                }
        }
        // Only bit 0x100 attaches the listeners: on the first pass and after invalidateAll, never
        // on ordinary value changes.
        if ((dirtyFlags & 0x100L) != 0) {

            this.btnAddToFavorite.setOnClickListener(mCallback2);
            this.btnBack.setOnClickListener(mCallback1);
            this.btnShare.setOnClickListener(mCallback3);
        }
        // The info include receives the whole view model, while the player include gets only the
        // delegate.
        if ((dirtyFlags & 0x180L) != 0) {

            this.mboundView7.setViewModel(viewModel);
            this.playerLayout.setPlayerDelegate(viewModelPlayerDelegate);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            com.garvedex.abook.presentation.bookInfo_v2.common.BindingAdaptersKt.setupIsFavorite(this.btnAddToFavorite, viewModelIsBookFavoriteLD);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            com.garvedex.abook.presentation.bookInfo.common.BindingAdaptersKt.downloadSizeText(this.btnDownloadBook, viewModelBookLDValueTotalSize);
            // Like setupIsFavorite, setupBookImage receives the LiveData itself, whereas the title
            // and size are passed as plain values.
            com.garvedex.abook.presentation.bookInfo_v2.common.BindingAdaptersKt.setupBookImage(this.imvBook, viewModelBookLD);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBookTitle, viewModelBookLDTitle);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            com.garvedex.abook.presentation.bookInfo.common.BindingAdaptersKt.enableDisableDownloadTracksButtons(this.btnDownloadBook, viewModelIsBookDownloadLD);
        }
        // Mask 0x140 fires on a new adapter or invalidate-all, independently of the view model.
        if ((dirtyFlags & 0x140L) != 0) {

            this.playerLayout.setPlayListAdapter(playListAdapter);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // The rating include gets the rating value, possibly null, and its count, which is 0
            // when the value is null.
            this.ltBookRating.setBookRatingLD(viewModelBookRatingLDValue);
            this.ltBookRating.setRateCount(viewModelBookRatingLDValueRateCount);
        }
        // Runs on every pass regardless of flags, in fixed order, so the includes apply their
        // pending changes right away, including those reported through slots 0 and 5.
        executeBindingsOn(ltBookRating);
        executeBindingsOn(mboundView7);
        executeBindingsOn(playerLayout);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // source ids: 1 = back, 2 = favorite, 3 = share
        switch (sourceId) {
            // A source id outside 1 to 3 matches no case and is ignored.
            case 1:
                callBackClick();
                break;
            case 2:
                callFavoriteClick();
                break;
            case 3:
                callShareClick();
                break;
        }
    }
    /**
     * With no view model set the click does nothing; the share and back handlers below follow the
     * same pattern.
     */
    private void callFavoriteClick() {
        // localize variables for thread safety
        // viewModel
        com.garvedex.abook.presentation.bookInfo_v2.BookPlayerContract.ViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onFavoriteClick();
        }
    }
    private void callShareClick() {
        // localize variables for thread safety
        // viewModel
        com.garvedex.abook.presentation.bookInfo_v2.BookPlayerContract.ViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onShareClick();
        }
    }
    private void callBackClick() {
        // localize variables for thread safety
        // viewModel
        com.garvedex.abook.presentation.bookInfo_v2.BookPlayerContract.ViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onBackClick();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): playerLayout
        flag 1 (0x2L): viewModel.isBookFavoriteLD()
        flag 2 (0x4L): viewModel.isBookDownloadLD()
        flag 3 (0x8L): viewModel.getBookLD()
        flag 4 (0x10L): viewModel.getBookRatingLD()
        flag 5 (0x20L): ltBookRating
        flag 6 (0x40L): playListAdapter
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): invalidate all
    flag mapping end*/
}
