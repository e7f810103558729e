/*
 * Binds the book info screen's views to three variables: a book-info view model, a player
 * controller and a download manager. It also sends clicks on ten views back to them. The variable
 * setters and the LiveData change callbacks OR bits into the shared mDirtyFlags mask while holding
 * the object's lock. executeBindings takes that mask and clears it, reads only the sources whose
 * bits are set, and pushes the results into the views and the included rating layout. The click
 * listeners are built once in the constructor, each with a source id that _internalCallbackOnClick
 * switches on.
 */
package com.garvedex.abook.presentation.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garvedex.abook.presentation.main.BR;

/**
 * Implementing the Listener interface lets every OnClickListener built below call back into this
 * object with its own source id.
 */
public class ActivityBookInfoBindingImpl extends ActivityBookInfoBinding implements com.garvedex.abook.presentation.main.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The array size of 27 matches the slot count passed to mapBindings, so slots 0 to 26
        // cover bound views, the included layout and views that only have ids.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(27);
        // The included layout_book_rating sits inside the view at slot 5, and its binding is
        // stored in slot 17, which the constructor casts to LayoutBookRatingBinding.
        sIncludes.setIncludes(5, 
            new String[] {"layout_book_rating"},
            new int[] {17},
            new int[] {com.garvedex.abook.presentation.main.R.layout.layout_book_rating});
        // Views that have an id but no expression get slots 18 to 26, so the constructor can still
        // pick them out of the array; for example, btBack lands in slot 19 and is the first view
        // passed to the base class.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.garvedex.abook.presentation.main.R.id.toolbarBook, 18);
        sViewsWithIds.put(com.garvedex.abook.presentation.main.R.id.btBack, 19);
        sViewsWithIds.put(com.garvedex.abook.presentation.main.R.id.cvBookInfo, 20);
        sViewsWithIds.put(com.garvedex.abook.presentation.main.R.id.llAdditionalInfo, 21);
        sViewsWithIds.put(com.garvedex.abook.presentation.main.R.id.llAuthor, 22);
        sViewsWithIds.put(com.garvedex.abook.presentation.main.R.id.llReader, 23);
        sViewsWithIds.put(com.garvedex.abook.presentation.main.R.id.llTime, 24);
        sViewsWithIds.put(com.garvedex.abook.presentation.main.R.id.llGenre, 25);
        sViewsWithIds.put(com.garvedex.abook.presentation.main.R.id.svBookDescription, 26);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView5;
    /**
     * A callback field's number is not its source id: mCallback15 carries id 4, and
     * executeBindings attaches it to btPlayBook, while mCallback12 carries id 1 and goes on
     * ivBookImage.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback21;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback18;

    /**
     * mapBindings walks the view tree under root into a 27-slot array, using sIncludes and
     * sViewsWithIds to place included and id-only views, and then hands that array to the private
     * constructor.
     */
    public ActivityBookInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
    }
    private ActivityBookInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed local fields, slots 0 to 4 in onFieldChange. The casts
        // must follow the base-class constructor's parameter order exactly, because a mismatched
        // slot would fail the cast or assign the wrong view.
        super(bindingComponent, root, 5
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[19]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[15]
            , (com.google.android.material.button.MaterialButton) bindings[16]
            , (android.widget.FrameLayout) bindings[20]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[22]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[25]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[23]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[24]
            , (com.garvedex.abook.presentation.main.databinding.LayoutBookRatingBinding) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.garvedex.abook.views.player_view.PlayerView) bindings[14]
            , (android.widget.ScrollView) bindings[26]
            , (androidx.appcompat.widget.Toolbar) bindings[18]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[9]
            );
        // mapBindings found these views by their layout tags, so now that they are held in fields
        // the tags are cleared.
        this.btFavorite.setTag(null);
        this.btPlayBook.setTag(null);
        this.btShare.setTag(null);
        this.btnDownloadBook.setTag(null);
        this.btnPlayBook.setTag(null);
        this.ivBookImage.setTag(null);
        this.llSeries.setTag(null);
        this.mainContainer.setTag(null);
        // The container at slot 5 has no field in the base class and is kept only here; it is the
        // parent of the included rating layout.
        this.mboundView5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.playerView.setTag(null);
        this.tvBookAuthor.setTag(null);
        this.tvBookDescription.setTag(null);
        this.tvBookGenre.setTag(null);
        this.tvBookReader.setTag(null);
        this.tvBookSeries.setTag(null);
        this.tvBookTitle.setTag(null);
        this.tvBookTotalTimes.setTag(null);
        // setRootTag associates the root view with this binding, so a later lookup of the binding
        // for that root finds this instance.
        setRootTag(root);
        // listeners
        mCallback15 = new com.garvedex.abook.presentation.main.generated.callback.OnClickListener(this, 4);
        mCallback19 = new com.garvedex.abook.presentation.main.generated.callback.OnClickListener(this, 8);
        mCallback16 = new com.garvedex.abook.presentation.main.generated.callback.OnClickListener(this, 5);
        mCallback12 = new com.garvedex.abook.presentation.main.generated.callback.OnClickListener(this, 1);
        mCallback17 = new com.garvedex.abook.presentation.main.generated.callback.OnClickListener(this, 6);
        mCallback13 = new com.garvedex.abook.presentation.main.generated.callback.OnClickListener(this, 2);
        mCallback21 = new com.garvedex.abook.presentation.main.generated.callback.OnClickListener(this, 10);
        mCallback20 = new com.garvedex.abook.presentation.main.generated.callback.OnClickListener(this, 9);
        mCallback14 = new com.garvedex.abook.presentation.main.generated.callback.OnClickListener(this, 3);
        mCallback18 = new com.garvedex.abook.presentation.main.generated.callback.OnClickListener(this, 7);
        // invalidateAll runs after all ten listener fields are assigned, so the first binding
        // pass, which attaches them under flag 0x100, never sees a null callback.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x100 instead of ORing it is enough, because every mask tested in
                // executeBindings (0x141, 0x19c, 0x184, 0x188, 0x190) contains 0x100, so a full
                // invalidation re-reads every source and also re-attaches the listeners.
                mDirtyFlags = 0x100L;
        }
        // The nested rating binding is invalidated as well, so its own views are rebuilt on the
        // next pass.
        ltBookRating.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Pending work exists if this binding has any dirty bit set or if the included rating
            // binding reports pending work of its own.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (ltBookRating.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // For a variable id this layout does not declare, the method returns false without
        // touching any state, so the caller can tell the variable was not accepted.
        boolean variableSet = true;
        if (BR.downloadManager == variableId) {
            setDownloadManager((com.garvedex.abook.presentation.bookInfo.common.DownloadBookManager) variable);
        }
        else if (BR.mediaController == variableId) {
            setMediaController((com.garvedex.abook.presentation.player.general.PlayerController) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.garvedex.abook.presentation.bookInfo.BookInfoContract.ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDownloadManager(@Nullable com.garvedex.abook.presentation.bookInfo.common.DownloadBookManager DownloadManager) {
        // No mask tested in executeBindings contains 0x20, so replacing the download manager
        // changes no view. Click id 9 reads mDownloadManager at the moment the click happens.
        this.mDownloadManager = DownloadManager;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.downloadManager);
        super.requestRebind();
    }
    @Override
    public void setMediaController(@Nullable com.garvedex.abook.presentation.player.general.PlayerController mediaController) {
        // Flag 0x40 is part of 0x141, so a new controller makes the next pass call getPlayingLive
        // again and move the slot-0 observation to the new LiveData.
        this.mMediaController = mediaController;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.mediaController);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.garvedex.abook.presentation.bookInfo.BookInfoContract.ViewModel ViewModel) {
        // Flag 0x80 is part of 0x19c and of each of its sub-masks, so a new view model re-fetches
        // bookModel, allTracksDownloaded and bookRatingLD and re-registers observation in slots 2,
        // 3 and 4.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The lifecycle owner is forwarded to the included rating binding, so any LiveData it
        // observes follows the same owner as this screen.
        super.setLifecycleOwner(lifecycleOwner);
        ltBookRating.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 is the playing state, 2
        // the book model, 3 the downloaded state and 4 the rating. A true result asks the base
        // class to schedule a rebind, and any unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeMediaControllerGetPlayingLive((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeLtBookRating((com.garvedex.abook.presentation.main.databinding.LayoutBookRatingBinding) object, fieldId);
            case 2 :
                return onChangeViewModelBookModel((androidx.lifecycle.LiveData<com.garvedex.abook.domain.entity.PlayerBook>) object, fieldId);
            case 3 :
                return onChangeViewModelAllTracksDownloaded((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelBookRatingLD((androidx.lifecycle.LiveData<com.garvedex.abook.presentation.bookInfo.common.BookRatingUI>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMediaControllerGetPlayingLive(androidx.lifecycle.LiveData<java.lang.Boolean> MediaControllerGetPlayingLive, int fieldId) {
        // Only a BR._all notification marks the flag and requests a rebind; any other field id is
        // ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 is not part of any mask tested in executeBindings, so a change reported by the
     * rating binding updates none of this binding's views; the pass still ends with
     * executeBindingsOn(ltBookRating).
     */
    private boolean onChangeLtBookRating(com.garvedex.abook.presentation.main.databinding.LayoutBookRatingBinding LtBookRating, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelBookModel(androidx.lifecycle.LiveData<com.garvedex.abook.domain.entity.PlayerBook> ViewModelBookModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelAllTracksDownloaded(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelAllTracksDownloaded, int fieldId) {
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

    @Override
    protected void executeBindings() {
        // The mask is copied and reset inside the lock, so a change that arrives during this pass
        // sets fresh bits and schedules another pass instead of being wiped out.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults (null, 0, 0f, false) are exactly what the views receive when any link in
        // a getter chain is null.
        java.lang.String viewModelBookModelBookAuthorName = null;
        java.lang.Boolean viewModelAllTracksDownloadedGetValue = null;
        java.lang.String viewModelBookModelBookDescription = null;
        com.garvedex.abook.presentation.bookInfo.common.DownloadBookManager downloadManager = mDownloadManager;
        float bookModelBookTotalSize = 0;
        com.garvedex.abook.domain.entity.Book bookModelBook = null;
        androidx.lifecycle.LiveData<com.garvedex.abook.domain.entity.PlayerBook> ViewModelBookModel = null;
        java.lang.Boolean mediaControllerGetPlayingLiveGetValue = null;
        java.lang.String viewModelBookModelBookReaderName = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelAllTracksDownloaded = null;
        int bookRatingLDGetRateCount = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> mediaControllerGetPlayingLive = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxMediaControllerGetPlayingLiveGetValue = false;
        com.garvedex.abook.presentation.bookInfo.common.BookRatingUI bookRatingLDGetValue = null;
        com.garvedex.abook.presentation.player.general.PlayerController mediaController = mMediaController;
        long viewModelBookModelBookTotalTime = 0;
        java.lang.String viewModelBookModelBookImageUrl = null;
        java.lang.String viewModelBookModelBookTitle = null;
        com.garvedex.abook.presentation.bookInfo.BookInfoContract.ViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<com.garvedex.abook.presentation.bookInfo.common.BookRatingUI> bookRatingLD = null;
        com.garvedex.abook.domain.entity.Author bookModelBookAuthor = null;
        com.garvedex.abook.domain.entity.Reader viewModelBookModelBookReader = null;
        com.garvedex.abook.domain.entity.PlayerBook viewModelBookModelGetValue = null;

        // This block runs when the playing LiveData fires (0x1), when the controller is replaced
        // (0x40) or on a full invalidation (0x100).
        if ((dirtyFlags & 0x141L) != 0) {


                if (mediaController != null) {
                    // read MediaController.getPlayingLive()
                    mediaControllerGetPlayingLive = mediaController.getPlayingLive();
                }
                // The registration is updated even when the LiveData is null, which drops the
                // observation of a previous controller's LiveData in slot 0.
                updateLiveDataRegistration(0, mediaControllerGetPlayingLive);


                // A null controller, LiveData or value ends up as false through safeUnbox, so the
                // player view is then given the not-playing state.
                if (mediaControllerGetPlayingLive != null) {
                    // read MediaController.getPlayingLive().getValue()
                    mediaControllerGetPlayingLiveGetValue = mediaControllerGetPlayingLive.getValue();
                }

                // read androidx.databinding.ViewDataBinding.safeUnbox(MediaController.getPlayingLive().getValue())
                androidxDatabindingViewDataBindingSafeUnboxMediaControllerGetPlayingLiveGetValue = androidx.databinding.ViewDataBinding.safeUnbox(mediaControllerGetPlayingLiveGetValue);
        }
        // 0x19c is the union of the three view-model sub-masks 0x184, 0x188 and 0x190, so this
        // outer block runs if any one of them applies.
        if ((dirtyFlags & 0x19cL) != 0) {


                // Each step of the chain is guarded by a null check. For example, a book whose
                // author is null still fills the title and description, while the author text
                // stays null.
                if ((dirtyFlags & 0x184L) != 0) {
                        if (viewModel != null) {
                            // read ViewModel.getBookModel()
                            ViewModelBookModel = viewModel.getBookModel();
                        }
                        updateLiveDataRegistration(2, ViewModelBookModel);


                        if (ViewModelBookModel != null) {
                            // read ViewModel.getBookModel().getValue()
                            viewModelBookModelGetValue = ViewModelBookModel.getValue();
                        }


                        if (viewModelBookModelGetValue != null) {
                            // read ViewModel.getBookModel().getValue().getBook()
                            bookModelBook = viewModelBookModelGetValue.getBook();
                        }


                        // With no book, totalSize stays at 0f and totalTime at 0, so the download
                        // button and the duration text are given zero instead of stale values.
                        if (bookModelBook != null) {
                            // read ViewModel.getBookModel().getValue().getBook().getAuthor()
                            bookModelBookAuthor = bookModelBook.getAuthor();
                            // read ViewModel.getBookModel().getValue().getBook().getImageUrl()
                            viewModelBookModelBookImageUrl = bookModelBook.getImageUrl();
                            // read ViewModel.getBookModel().getValue().getBook().getTitle()
                            viewModelBookModelBookTitle = bookModelBook.getTitle();
                            // read ViewModel.getBookModel().getValue().getBook().getTotalSize()
                            bookModelBookTotalSize = bookModelBook.getTotalSize();
                            // read ViewModel.getBookModel().getValue().getBook().getTotalTime()
                            viewModelBookModelBookTotalTime = bookModelBook.getTotalTime();
                            // read ViewModel.getBookModel().getValue().getBook().getReader()
                            viewModelBookModelBookReader = bookModelBook.getReader();
                            // read ViewModel.getBookModel().getValue().getBook().getDescription()
                            viewModelBookModelBookDescription = bookModelBook.getDescription();
                        }


                        // The author and reader names are read outside the book null check because
                        // they depend only on their own parent objects, which stay null when the
                        // book is null.
                        if (bookModelBookAuthor != null) {
                            // read ViewModel.getBookModel().getValue().getBook().getAuthor().getName()
                            viewModelBookModelBookAuthorName = bookModelBookAuthor.getName();
                        }


                        if (viewModelBookModelBookReader != null) {
                            // read ViewModel.getBookModel().getValue().getBook().getReader().getName()
                            viewModelBookModelBookReaderName = viewModelBookModelBookReader.getName();
                        }
                }


                // Only the LiveData object is passed on below; the value read here is not used by
                // any view setter in this pass.
                if ((dirtyFlags & 0x188L) != 0) {
                        if (viewModel != null) {
                            // read ViewModel.getAllTracksDownloaded()
                            viewModelAllTracksDownloaded = viewModel.getAllTracksDownloaded();
                        }
                        updateLiveDataRegistration(3, viewModelAllTracksDownloaded);


                        if (viewModelAllTracksDownloaded != null) {
                            // read ViewModel.getAllTracksDownloaded().getValue()
                            viewModelAllTracksDownloadedGetValue = viewModelAllTracksDownloaded.getValue();
                        }
                }


                // The rating value and its count are both read here, so that the nested binding
                // gets a consistent pair.
                if ((dirtyFlags & 0x190L) != 0) {
                        if (viewModel != null) {
                            // read ViewModel.getBookRatingLD()
                            bookRatingLD = viewModel.getBookRatingLD();
                        }
                        updateLiveDataRegistration(4, bookRatingLD);


                        if (bookRatingLD != null) {
                            // read ViewModel.getBookRatingLD().getValue()
                            bookRatingLDGetValue = bookRatingLD.getValue();
                        }


                        // The rate count stays at 0 when the rating LiveData or its value is null.
                        if (bookRatingLDGetValue != null) {
                            // read ViewModel.getBookRatingLD().getValue().getRateCount()
                            bookRatingLDGetRateCount = bookRatingLDGetValue.getRateCount();
                        }
                }
        }

        // The listeners are attached only on a pass that carries 0x100, which happens at
        // construction and on any later invalidateAll.
        if ((dirtyFlags & 0x100L) != 0) {

            this.btFavorite.setOnClickListener(mCallback13);
            this.btPlayBook.setOnClickListener(mCallback15);
            this.btShare.setOnClickListener(mCallback14);
            this.btnDownloadBook.setOnClickListener(mCallback20);
            this.btnPlayBook.setOnClickListener(mCallback21);
            this.ivBookImage.setOnClickListener(mCallback12);
            this.llSeries.setOnClickListener(mCallback19);
            this.tvBookAuthor.setOnClickListener(mCallback16);
            this.tvBookGenre.setOnClickListener(mCallback18);
            this.tvBookReader.setOnClickListener(mCallback17);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            // The favorite, series-visibility, genre and series adapters receive the LiveData
            // itself rather than its current value.
            com.garvedex.abook.presentation.books.common.BindingAdapterKt.setFavoriteIconPlayerBook(this.btFavorite, ViewModelBookModel);
            // btnDownloadBook is written by two adapters: downloadSizeText here under 0x184, and
            // enableDisableDownloadTracksButtons under 0x188. When both bits are set, the size
            // text is applied first.
            com.garvedex.abook.presentation.bookInfo.common.BindingAdaptersKt.downloadSizeText(this.btnDownloadBook, bookModelBookTotalSize);
            com.garvedex.abook.presentation.books.common.BindingAdapterKt.setImage(this.ivBookImage, viewModelBookModelBookImageUrl);
            com.garvedex.abook.presentation.books.common.BindingAdapterKt.setSeriesVisibility(this.llSeries, ViewModelBookModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBookAuthor, viewModelBookModelBookAuthorName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBookDescription, viewModelBookModelBookDescription);
            com.garvedex.abook.presentation.books.common.BindingAdapterKt.setGenre(this.tvBookGenre, ViewModelBookModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBookReader, viewModelBookModelBookReaderName);
            com.garvedex.abook.presentation.books.common.BindingAdapterKt.setSeries(this.tvBookSeries, ViewModelBookModel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvBookTitle, viewModelBookModelBookTitle);
            com.garvedex.abook.presentation.books.common.BindingAdapterKt.setBookDurationTime(this.tvBookTotalTimes, viewModelBookModelBookTotalTime);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            com.garvedex.abook.presentation.bookInfo.common.BindingAdaptersKt.enableDisableDownloadTracksButtons(this.btnDownloadBook, viewModelAllTracksDownloaded);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // The value and count are handed to the nested binding's variables; its views change
            // when executeBindingsOn runs at the end of this method.
            this.ltBookRating.setBookRatingLD(bookRatingLDGetValue);
            this.ltBookRating.setRateCount(bookRatingLDGetRateCount);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            // The player view receives the unboxed playing state, which is false whenever the
            // chain to the value was null.
            this.playerView.setPvPlaying(androidxDatabindingViewDataBindingSafeUnboxMediaControllerGetPlayingLiveGetValue);
        }
        // The nested rating binding runs its pending bindings on every pass, after this binding
        // has set its variables.
        executeBindingsOn(ltBookRating);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // mViewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.bookModel != null
        boolean bookModelLiveData = false;
        // DownloadManager != null
        boolean downloadManagerJavaLangObjectNull = false;
        // mViewModel
        com.garvedex.abook.presentation.bookInfo.BookInfoContract.ViewModel viewModel = mViewModel;
        // callbackArg.width / 2
        int callbackArgWidth2 = 0;
        // viewModel.bookModel
        androidx.lifecycle.LiveData<com.garvedex.abook.domain.entity.PlayerBook> viewModelBookModel = null;
        // callbackArg.height / 2
        int callbackArgHeight2 = 0;
        // DownloadManager
        com.garvedex.abook.presentation.bookInfo.common.DownloadBookManager downloadManager = mDownloadManager;
        // callbackArg.x.toInt()
        int callbackArgXToInt = 0;
        // callbackArg.y.toInt()
        int callbackArgYToInt = 0;
        // viewModel.bookModel.value
        com.garvedex.abook.domain.entity.PlayerBook viewModelBookModelLiveData = null;
        // callbackArg.width
        int callbackArgWidth = 0;
        // callbackArg.height
        int callbackArgHeight = 0;

        // mViewModel and mDownloadManager are read into locals once, at the moment of the click.
        // The ids map to views as follows: 1 cover, 2 favorite, 3 share, 4 btPlayBook, 5 author, 6
        // reader, 7 genre, 8 series, 9 download and 10 btnPlayBook. When a case's target is null,
        // the click does nothing.
        switch(sourceId) {
            case 1: {
                // mViewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Example: for x 40.7, y 100.2, width 201 and height 300, the truncated values
                    // give 40 + 100 = 140 and 100 + 150 = 250. Both the position and the half size
                    // are cut down to whole numbers.
                    if (callbackArg_0!= null) {
                        // callbackArg
                        // callbackArg.width
                        callbackArgWidth = callbackArg_0.getWidth();
                        // callbackArg.width / 2
                        callbackArgWidth2 = callbackArgWidth / 2;
                        // callbackArg.x
                        float callbackArgX = callbackArg_0.getX();
                        // callbackArg.x.toInt()
                        callbackArgXToInt = (int) callbackArgX;
                        // callbackArg.y
                        float callbackArgY = callbackArg_0.getY();
                        // callbackArg.y.toInt()
                        callbackArgYToInt = (int) callbackArgY;
                        // callbackArg.height
                        callbackArgHeight = callbackArg_0.getHeight();
                        // callbackArg.height / 2
                        callbackArgHeight2 = callbackArgHeight / 2;
                        // centre of the cover view
                        viewModel.onClickByBookCover(callbackArgXToInt + callbackArgWidth2, callbackArgYToInt + callbackArgHeight2);
                    }
                }
                break;
            }
            case 2: {
                // mViewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClickByStar();
                }
                break;
            }
            case 3: {
                // mViewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onShareClick();
                }
                break;
            }
            case 4: {
                // mViewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.bookModel
                    viewModelBookModel = viewModel.getBookModel();
                    // viewModel.bookModel != null
                    bookModelLiveData = (viewModelBookModel) != (null);
                    if (bookModelLiveData) {


                        // viewModel.bookModel.value
                        viewModelBookModelLiveData = viewModelBookModel.getValue();
                        // The current value of bookModel is passed as it stands, and it is null if
                        // the LiveData holds no value yet. Cases 4 and 10 do the same thing, so
                        // btPlayBook and btnPlayBook behave alike.
                        viewModel.updateBookSource(viewModelBookModelLiveData);
                    }
                }
                break;
            }
            case 5: {
                // mViewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onBookAuthorClick();
                }
                break;
            }
            case 6: {
                // mViewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onBookReaderClick();
                }
                break;
            }
            case 7: {
                // mViewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onBookGenreClick();
                }
                break;
            }
            case 8: {
                // mViewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onBookSeriesClick();
                }
                break;
            }
            case 9: {
                // DownloadManager != null
                downloadManagerJavaLangObjectNull = (downloadManager) != (null);
                // The download click depends only on the download manager; it runs even when no
                // view model is set.
                if (downloadManagerJavaLangObjectNull) {



                    downloadManager.downloadBook();
                }
                break;
            }
            case 10: {
                // mViewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // viewModel.bookModel
                    viewModelBookModel = viewModel.getBookModel();
                    // viewModel.bookModel != null
                    bookModelLiveData = (viewModelBookModel) != (null);
                    if (bookModelLiveData) {


                        // viewModel.bookModel.value
                        viewModelBookModelLiveData = viewModelBookModel.getValue();
                        viewModel.updateBookSource(viewModelBookModelLiveData);
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): MediaController.getPlayingLive()
        flag 1 (0x2L): ltBookRating
        flag 2 (0x4L): ViewModel.bookModel
        flag 3 (0x8L): ViewModel.allTracksDownloaded
        flag 4 (0x10L): ViewModel.bookRatingLD
        flag 5 (0x20L): downloadManager
        flag 6 (0x40L): mediaController
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
