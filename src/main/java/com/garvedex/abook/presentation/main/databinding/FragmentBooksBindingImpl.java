/*
 * Binds a books screen layout to a view model and a set of list adapters. Each setter stores its
 * variable, marks a bit in mDirtyFlags and requests a rebind. LiveData changes reported through
 * onFieldChange mark their own bits. executeBindings later takes and clears those bits under the
 * lock, refetches only the LiveData whose own or dependent bits are set, re-registers observers on
 * them and pushes lists, adapters and visibility to the collection views. Click callbacks made in
 * the constructor come back through the two _internalCallback methods, which forward to the
 * current view model by source id, while the two included banner bindings are invalidated, given
 * the lifecycle owner and bound along with this one.
 */
package com.garvedex.abook.presentation.main.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.garvedex.abook.presentation.main.BR;
import com.garvedex.abook.presentation.main.R;

/**
 * Implements both callback listener interfaces so each click object created in the constructor can
 * call back into this binding with its fixed source id; those ids are the only link between a
 * view's listener and the view model call it triggers.
 */
public class FragmentBooksBindingImpl extends FragmentBooksBinding implements com.garvedex.abook.presentation.main.generated.callback.OnButtonClickListener.Listener, com.garvedex.abook.presentation.main.generated.callback.OnClickListener.Listener {

    /**
     * Describes the 16 slots of the bindings array. The FrameLayouts in slots 2 and 7 each host
     * one included layout, and the included bindings land in slots 12 and 13, which is why the
     * constructor reads the banner bindings from 12 and 13 rather than from 2 and 7.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(2, 
            new String[] {"layout_support_app_banner"},
            new int[] {12},
            new int[] {R.layout.layout_support_app_banner});
        sIncludes.setIncludes(7, 
            new String[] {"layout_random_book_banner"},
            new int[] {13},
            new int[] {R.layout.layout_random_book_banner});
        // Lists the views that carry an id but no binding expression: the ad view fills slot 14
        // and the reading-now collection view fills slot 15, so mapBindings still places them in
        // the array for the constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.banner, 14);
        sViewsWithIds.put(R.id.cvReadingNowBooks, 15);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * This scroll container's visibility follows the upload state LiveData through
     * setVisibilityBooksCollection.
     */
    @NonNull
    private final android.widget.ScrollView mboundView1;
    /**
     * Shown or hidden from the same upload state as the scroll view, through
     * setVisibilityProgress, and in the same step.
     */
    @NonNull
    private final com.garvedex.abook.presentation.RotatableImageView mboundView11;
    /**
     * Binding of the included support banner layout taken from slot 12, not the FrameLayout in
     * slot 2; it is invalidated, given the lifecycle owner and bound whenever this binding is.
     */
    @Nullable
    private final com.garvedex.abook.presentation.main.databinding.LayoutSupportAppBannerBinding mboundView2;
    /**
     * Binding of the included random book banner layout taken from slot 13; the FrameLayout that
     * hosts it is slot 7 and gets the click listener instead.
     */
    @Nullable
    private final com.garvedex.abook.presentation.main.databinding.LayoutRandomBookBannerBinding mboundView7;
    // listeners
    @Nullable
    private final com.garvedex.abook.views.collection_view.OnButtonClickListener mCallback39;
    /**
     * Each callback field is final and created once in the constructor with a source id from 1 to
     * 9. Those ids are what the two _internalCallback switches test, so a new listener here needs
     * a matching case there.
     */
    @Nullable
    private final com.garvedex.abook.views.collection_view.OnButtonClickListener mCallback43;
    @Nullable
    private final android.view.View.OnClickListener mCallback42;
    @Nullable
    private final com.garvedex.abook.views.collection_view.OnButtonClickListener mCallback44;
    @Nullable
    private final android.view.View.OnClickListener mCallback37;
    @Nullable
    private final com.garvedex.abook.views.collection_view.OnButtonClickListener mCallback45;
    @Nullable
    private final com.garvedex.abook.views.collection_view.OnButtonClickListener mCallback40;
    @Nullable
    private final com.garvedex.abook.views.collection_view.OnButtonClickListener mCallback38;
    @Nullable
    private final com.garvedex.abook.views.collection_view.OnButtonClickListener mCallback41;
    // General
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root once and returns a 16-entry array shaped by sIncludes
     * and sViewsWithIds, which the private constructor then reads by index.
     */
    public FragmentBooksBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private FragmentBooksBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 passed up is the number of LiveData observer slots, 0 to 8, that
        // updateLiveDataRegistration fills and onFieldChange switches on. The array indices must
        // match the slot numbers laid out in the static block.
        super(bindingComponent, root, 9
            , (com.google.android.gms.ads.AdView) bindings[14]
            , (com.garvedex.abook.views.collection_view.CollectionView) bindings[5]
            , (com.garvedex.abook.views.collection_view.CollectionView) bindings[10]
            , (com.garvedex.abook.views.collection_view.CollectionView) bindings[4]
            , (com.garvedex.abook.views.collection_view.CollectionView) bindings[8]
            , (com.garvedex.abook.views.collection_view.CollectionView) bindings[3]
            , (com.garvedex.abook.views.collection_view.CollectionView) bindings[15]
            , (com.garvedex.abook.views.collection_view.CollectionView) bindings[9]
            , (com.garvedex.abook.views.collection_view.CollectionView) bindings[6]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[2]
            );
        // Clears the tags mapBindings used to find these views, so layout tags do not remain on
        // the live views.
        this.cvBookSeries.setTag(null);
        this.cvDownloadedBooks.setTag(null);
        this.cvLatestBooks.setTag(null);
        this.cvPopularBooks.setTag(null);
        this.cvReadingBooks.setTag(null);
        this.cvShowedBooks.setTag(null);
        this.cvTopBooks.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ScrollView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (com.garvedex.abook.presentation.RotatableImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (com.garvedex.abook.presentation.main.databinding.LayoutSupportAppBannerBinding) bindings[12];
        // Marks the included support banner binding as contained in this one; the random banner
        // below is linked the same way.
        setContainedBinding(this.mboundView2);
        this.mboundView7 = (com.garvedex.abook.presentation.main.databinding.LayoutRandomBookBannerBinding) bindings[13];
        setContainedBinding(this.mboundView7);
        this.randomBookBanner.setTag(null);
        this.supportAppBanner.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        mCallback39 = new com.garvedex.abook.presentation.main.generated.callback.OnButtonClickListener(this, 3);
        // Source ids in use: 2 reading, 3 latest, 4 book series, 5 top, 7 popular, 8 showed and 9
        // downloaded for button listeners, and 1 support banner and 6 random banner for click
        // listeners. executeBindings attaches each one to its view.
        mCallback43 = new com.garvedex.abook.presentation.main.generated.callback.OnButtonClickListener(this, 7);
        mCallback42 = new com.garvedex.abook.presentation.main.generated.callback.OnClickListener(this, 6);
        mCallback44 = new com.garvedex.abook.presentation.main.generated.callback.OnButtonClickListener(this, 8);
        mCallback37 = new com.garvedex.abook.presentation.main.generated.callback.OnClickListener(this, 1);
        mCallback45 = new com.garvedex.abook.presentation.main.generated.callback.OnButtonClickListener(this, 9);
        mCallback40 = new com.garvedex.abook.presentation.main.generated.callback.OnButtonClickListener(this, 4);
        mCallback38 = new com.garvedex.abook.presentation.main.generated.callback.OnButtonClickListener(this, 2);
        mCallback41 = new com.garvedex.abook.presentation.main.generated.callback.OnButtonClickListener(this, 5);
        // mDirtyFlags starts at -1, but invalidateAll replaces it with bit 19 alone and requests
        // the first bind, which is also the pass that attaches the listeners above.
        invalidateAll();
    }

    /**
     * Assigns bit 19 instead of OR-ing it, so any other pending bits are dropped. That loses
     * nothing, because every mask tested in executeBindings includes bit 19. The included bindings
     * are invalidated too, since their bindings run at the end of executeBindings.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x80000L;
        }
        mboundView2.invalidateAll();
        mboundView7.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's own flags first, under the same lock the setters use, then asks
        // each included binding, so a change pending only inside a banner still counts as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView2.hasPendingBindings()) {
            return true;
        }
        if (mboundView7.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable by its BR id to the typed setter and returns false for any id this layout
     * does not declare. A value of the wrong type for a known id fails with a ClassCastException
     * at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.uploadDataListener == variableId) {
            setUploadDataListener((com.garvedex.abook.presentation.books.common.UploadDataListener) variable);
        }
        else if (BR.showedBooksAdapter == variableId) {
            setShowedBooksAdapter((com.garvedex.abook.presentation.books.common.BooksAdapter) variable);
        }
        else if (BR.readingNowAdapter == variableId) {
            setReadingNowAdapter((com.garvedex.abook.presentation.books.common.ReadingNowAdapter) variable);
        }
        else if (BR.bookSeriesAdapter == variableId) {
            setBookSeriesAdapter((com.garvedex.abook.presentation.books.common.BookSeriesAdapter) variable);
        }
        else if (BR.downloadedBooksAdapter == variableId) {
            setDownloadedBooksAdapter((com.garvedex.abook.presentation.books.common.DownloadedBooksAdapter) variable);
        }
        else if (BR.topBooksAdapter == variableId) {
            setTopBooksAdapter((com.garvedex.abook.presentation.books.common.BooksAdapter) variable);
        }
        else if (BR.latestBooksAdapter == variableId) {
            setLatestBooksAdapter((com.garvedex.abook.presentation.books.common.BooksAdapter) variable);
        }
        else if (BR.ratingBooksAdapter == variableId) {
            setRatingBooksAdapter((com.garvedex.abook.presentation.books.common.BooksAdapter) variable);
        }
        else if (BR.readingBooksAdapter == variableId) {
            setReadingBooksAdapter((com.garvedex.abook.presentation.books.common.ReadingBooksAdapter) variable);
        }
        else if (BR.viewModel == variableId) {
            setViewModel((com.garvedex.abook.presentation.books.BooksContract.ViewModel) variable);
        }
        else {
            // An unrecognised id changes no field and no flag, and requests no rebind.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setUploadDataListener(@Nullable com.garvedex.abook.presentation.books.common.UploadDataListener UploadDataListener) {
        // Sets bit 9, which executeBindings uses to refetch the rating LiveData and rerun only the
        // popular list's setBooksAdapter call, the one call that receives this listener.
        this.mUploadDataListener = UploadDataListener;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(BR.uploadDataListener);
        super.requestRebind();
    }
    @Override
    public void setShowedBooksAdapter(@Nullable com.garvedex.abook.presentation.books.common.BooksAdapter ShowedBooksAdapter) {
        this.mShowedBooksAdapter = ShowedBooksAdapter;
        synchronized(this) {
            // Bit 10 lies outside 0xc03ff, so no LiveData is refetched; it reaches only
            // setCvListAdapter on the showed collection view, tested with 0x80400.
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.showedBooksAdapter);
        super.requestRebind();
    }
    @Override
    public void setReadingNowAdapter(@Nullable com.garvedex.abook.presentation.books.common.ReadingNowAdapter ReadingNowAdapter) {
        // Only stores the adapter. It sets no dirty bit, notifies nothing and requests no rebind,
        // and executeBindings does not read this field.
        this.mReadingNowAdapter = ReadingNowAdapter;
    }
    @Override
    public void setBookSeriesAdapter(@Nullable com.garvedex.abook.presentation.books.common.BookSeriesAdapter BookSeriesAdapter) {
        // Bit 12 drives setCvListAdapter on the book series view. It is tested with 0x81000, so a
        // full invalidate reapplies it as well.
        this.mBookSeriesAdapter = BookSeriesAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(BR.bookSeriesAdapter);
        super.requestRebind();
    }
    @Override
    public void setDownloadedBooksAdapter(@Nullable com.garvedex.abook.presentation.books.common.DownloadedBooksAdapter DownloadedBooksAdapter) {
        // Bit 13 reapplies the downloads view's list adapter and leaves the downloads LiveData and
        // its visibility untouched.
        this.mDownloadedBooksAdapter = DownloadedBooksAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(BR.downloadedBooksAdapter);
        super.requestRebind();
    }
    @Override
    public void setTopBooksAdapter(@Nullable com.garvedex.abook.presentation.books.common.BooksAdapter TopBooksAdapter) {
        // Bit 14, for example, gives dirty 0x4000: it masks to zero against 0xc03ff, so the whole
        // LiveData block is skipped, and only the 0x84000 step runs setCvListAdapter on the top
        // view.
        this.mTopBooksAdapter = TopBooksAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x4000L;
        }
        notifyPropertyChanged(BR.topBooksAdapter);
        super.requestRebind();
    }
    @Override
    public void setLatestBooksAdapter(@Nullable com.garvedex.abook.presentation.books.common.BooksAdapter LatestBooksAdapter) {
        // Bit 15 alone; the latest LiveData is not refetched, and only cvLatestBooks gets the new
        // list adapter.
        this.mLatestBooksAdapter = LatestBooksAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x8000L;
        }
        notifyPropertyChanged(BR.latestBooksAdapter);
        super.requestRebind();
    }
    @Override
    public void setRatingBooksAdapter(@Nullable com.garvedex.abook.presentation.books.common.BooksAdapter RatingBooksAdapter) {
        // Bit 16 reaches the popular view's list adapter. The popular LiveData binding is driven
        // by bits 4 and 9 instead.
        this.mRatingBooksAdapter = RatingBooksAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x10000L;
        }
        notifyPropertyChanged(BR.ratingBooksAdapter);
        super.requestRebind();
    }
    @Override
    public void setReadingBooksAdapter(@Nullable com.garvedex.abook.presentation.books.common.ReadingBooksAdapter ReadingBooksAdapter) {
        // Bit 17 is tested as 0xa0000 together with the invalidate bit before it reaches the
        // reading view.
        this.mReadingBooksAdapter = ReadingBooksAdapter;
        synchronized(this) {
            mDirtyFlags |= 0x20000L;
        }
        notifyPropertyChanged(BR.readingBooksAdapter);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable com.garvedex.abook.presentation.books.BooksContract.ViewModel ViewModel) {
        // Bit 18 is in every LiveData mask, so a new view model refetches all nine LiveData, moves
        // every observer slot to them and reruns each binding adapter that uses them. With null,
        // every slot is unregistered and those adapters receive null.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40000L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    /**
     * The lifecycle owner lets the LiveData observers registered in executeBindings deliver
     * changes. It is passed on to both included bindings so they observe with the same owner.
     */
    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView2.setLifecycleOwner(lifecycleOwner);
        mboundView7.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number handed to updateLiveDataRegistration in executeBindings,
        // 0 to 8, so the switch and those calls must stay in step. An unknown slot returns false
        // and schedules nothing; the casts are unchecked.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSubscribed((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelUploadDataState((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelSeriesBooks((androidx.lifecycle.LiveData<androidx.paging.PagedList<com.garvedex.abook.domain.entity.errors.BookSeries>>) object, fieldId);
            case 3 :
                return onChangeViewModelReadingBooks((androidx.lifecycle.LiveData<androidx.paging.PagedList<com.garvedex.abook.domain.entity.Book>>) object, fieldId);
            case 4 :
                return onChangeViewModelRatingBooks((androidx.lifecycle.LiveData<androidx.paging.PagedList<com.garvedex.abook.domain.entity.Book>>) object, fieldId);
            case 5 :
                return onChangeViewModelLatestBooks((androidx.lifecycle.LiveData<androidx.paging.PagedList<com.garvedex.abook.domain.entity.Book>>) object, fieldId);
            case 6 :
                return onChangeViewModelDownloadedBooks((androidx.lifecycle.LiveData<androidx.paging.PagedList<com.garvedex.abook.domain.entity.Book>>) object, fieldId);
            case 7 :
                return onChangeViewModelTopBooks((androidx.lifecycle.LiveData<androidx.paging.PagedList<com.garvedex.abook.domain.entity.Book>>) object, fieldId);
            case 8 :
                return onChangeViewModelShowedBooks((androidx.lifecycle.LiveData<androidx.paging.PagedList<com.garvedex.abook.domain.entity.Book>>) object, fieldId);
        }
        return false;
    }
    /**
     * A LiveData change arrives with fieldId BR._all. Only then is bit 0 set and true returned,
     * which tells the caller a rebind is needed; any other fieldId is ignored.
     */
    private boolean onChangeViewModelSubscribed(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelSubscribed, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 1 reruns the scroll view and progress visibility on the next pass.
     */
    private boolean onChangeViewModelUploadDataState(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelUploadDataState, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 2 reruns setBooksSeriesAdapter on the book series view.
     */
    private boolean onChangeViewModelSeriesBooks(androidx.lifecycle.LiveData<androidx.paging.PagedList<com.garvedex.abook.domain.entity.errors.BookSeries>> ViewModelSeriesBooks, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 3 reruns both visibility and list for the reading view.
     */
    private boolean onChangeViewModelReadingBooks(androidx.lifecycle.LiveData<androidx.paging.PagedList<com.garvedex.abook.domain.entity.Book>> ViewModelReadingBooks, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 4 reruns popular visibility and the popular list call.
     */
    private boolean onChangeViewModelRatingBooks(androidx.lifecycle.LiveData<androidx.paging.PagedList<com.garvedex.abook.domain.entity.Book>> ViewModelRatingBooks, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 5 reruns latest visibility and list together.
     */
    private boolean onChangeViewModelLatestBooks(androidx.lifecycle.LiveData<androidx.paging.PagedList<com.garvedex.abook.domain.entity.Book>> ViewModelLatestBooks, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 6 reruns both the downloads list and the downloads visibility, which also depends on
     * subscribed.
     */
    private boolean onChangeViewModelDownloadedBooks(androidx.lifecycle.LiveData<androidx.paging.PagedList<com.garvedex.abook.domain.entity.Book>> ViewModelDownloadedBooks, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 7 reruns visibility and list for the top view.
     */
    private boolean onChangeViewModelTopBooks(androidx.lifecycle.LiveData<androidx.paging.PagedList<com.garvedex.abook.domain.entity.Book>> ViewModelTopBooks, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 8 reruns visibility and list for the showed view.
     */
    private boolean onChangeViewModelShowedBooks(androidx.lifecycle.LiveData<androidx.paging.PagedList<com.garvedex.abook.domain.entity.Book>> ViewModelShowedBooks, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes a snapshot of the dirty bits and clears them under the lock, so a change arriving
        // mid-pass sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean ViewModelSubscribedGetValue = null;
        androidx.paging.PagedList<com.garvedex.abook.domain.entity.Book> ViewModelShowedBooksGetValue = null;
        androidx.paging.PagedList<com.garvedex.abook.domain.entity.Book> ViewModelReadingBooksGetValue = null;
        // Copies the fields into locals once, so a setter running during this pass cannot change
        // which adapter or view model one pass uses.
        com.garvedex.abook.presentation.books.common.BookSeriesAdapter bookSeriesAdapter = mBookSeriesAdapter;
        androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelSubscribed = null;
        com.garvedex.abook.presentation.books.common.UploadDataListener uploadDataListener = mUploadDataListener;
        androidx.lifecycle.LiveData<androidx.paging.PagedList<com.garvedex.abook.domain.entity.Book>> ViewModelDownloadedBooks = null;
        androidx.lifecycle.LiveData<androidx.paging.PagedList<com.garvedex.abook.domain.entity.Book>> ViewModelShowedBooks = null;
        com.garvedex.abook.presentation.books.common.DownloadedBooksAdapter downloadedBooksAdapter = mDownloadedBooksAdapter;
        com.garvedex.abook.presentation.books.common.ReadingBooksAdapter readingBooksAdapter = mReadingBooksAdapter;
        androidx.lifecycle.LiveData<androidx.paging.PagedList<com.garvedex.abook.domain.entity.Book>> ViewModelRatingBooks = null;
        androidx.lifecycle.LiveData<androidx.paging.PagedList<com.garvedex.abook.domain.entity.Book>> ViewModelReadingBooks = null;
        com.garvedex.abook.presentation.books.common.BooksAdapter ratingBooksAdapter = mRatingBooksAdapter;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelUploadDataState = null;
        androidx.paging.PagedList<com.garvedex.abook.domain.entity.errors.BookSeries> ViewModelSeriesBooksGetValue = null;
        androidx.lifecycle.LiveData<androidx.paging.PagedList<com.garvedex.abook.domain.entity.Book>> ViewModelTopBooks = null;
        com.garvedex.abook.presentation.books.common.BooksAdapter topBooksAdapter = mTopBooksAdapter;
        androidx.lifecycle.LiveData<androidx.paging.PagedList<com.garvedex.abook.domain.entity.Book>> ViewModelLatestBooks = null;
        com.garvedex.abook.presentation.books.common.BooksAdapter latestBooksAdapter = mLatestBooksAdapter;
        com.garvedex.abook.presentation.books.BooksContract.ViewModel viewModel = mViewModel;
        androidx.paging.PagedList<com.garvedex.abook.domain.entity.Book> ViewModelLatestBooksGetValue = null;
        androidx.lifecycle.LiveData<androidx.paging.PagedList<com.garvedex.abook.domain.entity.errors.BookSeries>> ViewModelSeriesBooks = null;
        androidx.paging.PagedList<com.garvedex.abook.domain.entity.Book> ViewModelRatingBooksGetValue = null;
        androidx.paging.PagedList<com.garvedex.abook.domain.entity.Book> ViewModelTopBooksGetValue = null;
        androidx.paging.PagedList<com.garvedex.abook.domain.entity.Book> ViewModelDownloadedBooksGetValue = null;
        com.garvedex.abook.presentation.books.common.BooksAdapter showedBooksAdapter = mShowedBooksAdapter;
        java.lang.Boolean ViewModelUploadDataStateGetValue = null;

        // 0xc03ff covers bits 0 to 9 plus 18 and 19. When only adapter bits 10 to 17 are set, no
        // LiveData is fetched or re-registered.
        if ((dirtyFlags & 0xc03ffL) != 0) {
            // 0xc0141 is bits 0, 6, 8, 18 and 19. subscribed is also fetched when downloadedBooks
            // changes, because the downloads visibility below needs both of them.
            if ((dirtyFlags & 0xc0141L) != 0) {
                // With a null view model both LiveData locals stay null, and the registration
                // calls below then drop the observers on slots 0 and 8.
                if (viewModel != null) {
                    ViewModelSubscribed = viewModel.getSubscribed();
                    ViewModelShowedBooks = viewModel.getShowedBooks();
                }
                // Points slot 0 at the current subscribed LiveData, or at nothing, so a replaced
                // view model stops feeding the old one's changes to onFieldChange.
                updateLiveDataRegistration(0, ViewModelSubscribed);
                updateLiveDataRegistration(8, ViewModelShowedBooks);
                // The values themselves are read only for their own bit, 18 or 19. A bit 6 change
                // fetches subscribed solely for the downloads visibility call.
                if ((dirtyFlags & 0xc0001L) != 0 && ViewModelSubscribed != null) {
                    ViewModelSubscribedGetValue = ViewModelSubscribed.getValue();
                }
                if ((dirtyFlags & 0xc0100L) != 0 && ViewModelShowedBooks != null) {
                    ViewModelShowedBooksGetValue = ViewModelShowedBooks.getValue();
                }
            }
            // Upload state is fetched only for its own change, a new view model or a full
            // invalidate.
            if ((dirtyFlags & 0xc0002L) != 0) {
                if (viewModel != null) {
                    ViewModelUploadDataState = viewModel.getUploadDataState();
                }
                updateLiveDataRegistration(1, ViewModelUploadDataState);
                if (ViewModelUploadDataState != null) {
                    ViewModelUploadDataStateGetValue = ViewModelUploadDataState.getValue();
                }
            }
            // The series LiveData is re-registered on slot 2, matching case 2 in onFieldChange.
            if ((dirtyFlags & 0xc0004L) != 0) {
                if (viewModel != null) {
                    ViewModelSeriesBooks = viewModel.getSeriesBooks();
                }
                updateLiveDataRegistration(2, ViewModelSeriesBooks);
                if (ViewModelSeriesBooks != null) {
                    ViewModelSeriesBooksGetValue = ViewModelSeriesBooks.getValue();
                }
            }
            if ((dirtyFlags & 0xc0008L) != 0) {
                if (viewModel != null) {
                    ViewModelReadingBooks = viewModel.getReadingBooks();
                }
                updateLiveDataRegistration(3, ViewModelReadingBooks);
                if (ViewModelReadingBooks != null) {
                    ViewModelReadingBooksGetValue = ViewModelReadingBooks.getValue();
                }
            }
            // 0xc0210 adds bit 9, so setting uploadDataListener refetches the rating LiveData for
            // the popular list call. Its value is still read only for bit 4, 18 or 19.
            if ((dirtyFlags & 0xc0210L) != 0) {
                if (viewModel != null) {
                    ViewModelRatingBooks = viewModel.getRatingBooks();
                }
                updateLiveDataRegistration(4, ViewModelRatingBooks);
                if ((dirtyFlags & 0xc0010L) != 0 && ViewModelRatingBooks != null) {
                    ViewModelRatingBooksGetValue = ViewModelRatingBooks.getValue();
                }
            }
            if ((dirtyFlags & 0xc0020L) != 0) {
                if (viewModel != null) {
                    ViewModelLatestBooks = viewModel.getLatestBooks();
                }
                updateLiveDataRegistration(5, ViewModelLatestBooks);
                if (ViewModelLatestBooks != null) {
                    ViewModelLatestBooksGetValue = ViewModelLatestBooks.getValue();
                }
            }
            // 0xc0041 adds bit 0. Tracing a subscribed change with dirty 0x1: it passes 0xc03ff,
            // 0xc0141 and this mask, so subscribed and downloadedBooks are both fetched and the
            // downloads visibility reruns, while the downloads list call under 0xc0040 is skipped.
            if ((dirtyFlags & 0xc0041L) != 0) {
                if (viewModel != null) {
                    ViewModelDownloadedBooks = viewModel.getDownloadedBooks();
                }
                updateLiveDataRegistration(6, ViewModelDownloadedBooks);
                if (ViewModelDownloadedBooks != null) {
                    ViewModelDownloadedBooksGetValue = ViewModelDownloadedBooks.getValue();
                }
            }
            if ((dirtyFlags & 0xc0080L) != 0) {
                if (viewModel != null) {
                    ViewModelTopBooks = viewModel.getTopBooks();
                }
                updateLiveDataRegistration(7, ViewModelTopBooks);
                if (ViewModelTopBooks != null) {
                    ViewModelTopBooksGetValue = ViewModelTopBooks.getValue();
                }
            }
        }

        // Bit 19 is set only by invalidateAll, so the final callback objects are attached on the
        // first bind and again on each full invalidate.
        if ((dirtyFlags & 0x80000L) != 0) {
            this.cvBookSeries.setCvButtonClickListener(mCallback40);
            this.cvDownloadedBooks.setCvButtonClickListener(mCallback45);
            this.cvLatestBooks.setCvButtonClickListener(mCallback39);
            this.cvPopularBooks.setCvButtonClickListener(mCallback43);
            this.cvReadingBooks.setCvButtonClickListener(mCallback38);
            this.cvShowedBooks.setCvButtonClickListener(mCallback44);
            this.cvTopBooks.setCvButtonClickListener(mCallback41);
            this.randomBookBanner.setOnClickListener(mCallback42);
            this.supportAppBanner.setOnClickListener(mCallback37);
        }
        // Each adapter mask pairs that adapter's bit with bit 19 only, so a new view model alone
        // does not reapply list adapters.
        if ((dirtyFlags & 0x81000L) != 0) {
            this.cvBookSeries.setCvListAdapter(bookSeriesAdapter);
        }
        // The series LiveData object itself, not its current value, is handed to the binding
        // adapter.
        if ((dirtyFlags & 0xc0004L) != 0) {
            com.garvedex.abook.presentation.books.common.BindingAdapterKt.setBooksSeriesAdapter(this.cvBookSeries, ViewModelSeriesBooks);
        }
        if ((dirtyFlags & 0x82000L) != 0) {
            this.cvDownloadedBooks.setCvListAdapter(downloadedBooksAdapter);
        }
        // Downloads visibility depends on both the downloadedBooks list and the subscribed flag. It
        // reruns when either LiveData (bits 0 and 6), the view model or everything changes.
        if ((dirtyFlags & 0xc0041L) != 0) {
            com.garvedex.abook.presentation.books.common.BindingAdapterKt.setVisibilityDownloadsCategory(this.cvDownloadedBooks, ViewModelDownloadedBooks, ViewModelSubscribed);
        }
        if ((dirtyFlags & 0xc0040L) != 0) {
            // The downloads list gets a null upload listener; only the popular list is given one.
            com.garvedex.abook.presentation.books.common.BindingAdapterKt.setBooksAdapter(this.cvDownloadedBooks, ViewModelDownloadedBooks, (com.garvedex.abook.presentation.books.common.UploadDataListener) null);
        }
        if ((dirtyFlags & 0x88000L) != 0) {
            this.cvLatestBooks.setCvListAdapter(latestBooksAdapter);
        }
        if ((dirtyFlags & 0xc0020L) != 0) {
            // Visibility and list share the bit 5 mask, so they always rerun together for the
            // latest view.
            com.garvedex.abook.presentation.books.common.BindingAdapterKt.setVisibilityBooksCategory(this.cvLatestBooks, ViewModelLatestBooks);
            com.garvedex.abook.presentation.books.common.BindingAdapterKt.setBooksAdapter(this.cvLatestBooks, ViewModelLatestBooks, (com.garvedex.abook.presentation.books.common.UploadDataListener) null);
        }
        if ((dirtyFlags & 0x90000L) != 0) {
            this.cvPopularBooks.setCvListAdapter(ratingBooksAdapter);
        }
        // Popular visibility reruns only for bit 4, 18 or 19. The list call below also reruns on
        // bit 9, passing the listener from the local copy.
        if ((dirtyFlags & 0xc0010L) != 0) {
            com.garvedex.abook.presentation.books.common.BindingAdapterKt.setVisibilityBooksCategory(this.cvPopularBooks, ViewModelRatingBooks);
        }
        if ((dirtyFlags & 0xc0210L) != 0) {
            com.garvedex.abook.presentation.books.common.BindingAdapterKt.setBooksAdapter(this.cvPopularBooks, ViewModelRatingBooks, uploadDataListener);
        }
        if ((dirtyFlags & 0xa0000L) != 0) {
            this.cvReadingBooks.setCvListAdapter(readingBooksAdapter);
        }
        if ((dirtyFlags & 0xc0008L) != 0) {
            com.garvedex.abook.presentation.books.common.BindingAdapterKt.setVisibilityBooksCategory(this.cvReadingBooks, ViewModelReadingBooks);
            com.garvedex.abook.presentation.books.common.BindingAdapterKt.setBooksAdapter(this.cvReadingBooks, ViewModelReadingBooks, (com.garvedex.abook.presentation.books.common.UploadDataListener) null);
        }
        if ((dirtyFlags & 0x80400L) != 0) {
            this.cvShowedBooks.setCvListAdapter(showedBooksAdapter);
        }
        if ((dirtyFlags & 0xc0100L) != 0) {
            com.garvedex.abook.presentation.books.common.BindingAdapterKt.setVisibilityBooksCategory(this.cvShowedBooks, ViewModelShowedBooks);
            com.garvedex.abook.presentation.books.common.BindingAdapterKt.setBooksAdapter(this.cvShowedBooks, ViewModelShowedBooks, (com.garvedex.abook.presentation.books.common.UploadDataListener) null);
        }
        if ((dirtyFlags & 0x84000L) != 0) {
            this.cvTopBooks.setCvListAdapter(topBooksAdapter);
        }
        if ((dirtyFlags & 0xc0080L) != 0) {
            com.garvedex.abook.presentation.books.common.BindingAdapterKt.setVisibilityBooksCategory(this.cvTopBooks, ViewModelTopBooks);
            com.garvedex.abook.presentation.books.common.BindingAdapterKt.setBooksAdapter(this.cvTopBooks, ViewModelTopBooks, (com.garvedex.abook.presentation.books.common.UploadDataListener) null);
        }
        // Upload state drives the scroll view's and the progress image's visibility in the same
        // step.
        if ((dirtyFlags & 0xc0002L) != 0) {
            com.garvedex.abook.presentation.books.common.BindingAdapterKt.setVisibilityBooksCollection(this.mboundView1, ViewModelUploadDataState);
            com.garvedex.abook.presentation.books.common.BindingAdapterKt.setVisibilityProgress(this.mboundView11, ViewModelUploadDataState);
        }
        // The included banners bind after this binding's own views, in the same pass.
        executeBindingsOn(mboundView2);
        executeBindingsOn(mboundView7);
    }
    /**
     * Reads mViewModel once and does nothing when it is null. Source ids 2, 3, 4, 5, 7, 8 and 9
     * map to the Category of the collection view that carries that listener, and any other id is
     * ignored.
     */
    @Override
    public final void _internalCallbackOnButtonClick(int sourceId) {
        // localize variables for thread safety
        // viewModel
        com.garvedex.abook.presentation.books.BooksContract.ViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        switch(sourceId) {
            case 8: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Id 8 belongs to the showed collection view's button.
                    viewModel.onClick(com.garvedex.abook.domain.use_case.interactor.book.list_strategy.category.Category.SHOWED);
                }
                break;
            }
            case 9: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Id 9 belongs to the downloads collection view's button.
                    viewModel.onClick(com.garvedex.abook.domain.use_case.interactor.book.list_strategy.category.Category.DOWNLOADED);
                }
                break;
            }
            case 7: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Id 7 belongs to the popular view, which passes Category.POPULARS.
                    viewModel.onClick(com.garvedex.abook.domain.use_case.interactor.book.list_strategy.category.Category.POPULARS);
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClick(com.garvedex.abook.domain.use_case.interactor.book.list_strategy.category.Category.LATEST);
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClick(com.garvedex.abook.domain.use_case.interactor.book.list_strategy.category.Category.READING);
                }
                break;
            }
            case 5: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    viewModel.onClick(com.garvedex.abook.domain.use_case.interactor.book.list_strategy.category.Category.TOP);
                }
                break;
            }
            case 4: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {



                    // Id 4 belongs to the book series view's button.
                    viewModel.onClick(com.garvedex.abook.domain.use_case.interactor.book.list_strategy.category.Category.BOOK_SERIES);
                }
                break;
            }
        }
    }
    /**
     * Plain clicks follow the same pattern: id 6 from the random book banner and id 1 from the
     * support banner. The clicked view is not passed on to the view model.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.garvedex.abook.presentation.books.BooksContract.ViewModel viewModel = mViewModel;



        switch(sourceId) {
            case 6: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onRandomBookBannerClick();
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    viewModel.onSupportBannerClick();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.subscribed
        flag 1 (0x2L): viewModel.uploadDataState
        flag 2 (0x4L): viewModel.seriesBooks
        flag 3 (0x8L): viewModel.readingBooks
        flag 4 (0x10L): viewModel.ratingBooks
        flag 5 (0x20L): viewModel.latestBooks
        flag 6 (0x40L): viewModel.downloadedBooks
        flag 7 (0x80L): viewModel.topBooks
        flag 8 (0x100L): viewModel.showedBooks
        flag 9 (0x200L): uploadDataListener
        flag 10 (0x400L): showedBooksAdapter
        flag 11 (0x800L): readingNowAdapter
        flag 12 (0x1000L): bookSeriesAdapter
        flag 13 (0x2000L): downloadedBooksAdapter
        flag 14 (0x4000L): topBooksAdapter
        flag 15 (0x8000L): latestBooksAdapter
        flag 16 (0x10000L): ratingBooksAdapter
        flag 17 (0x20000L): readingBooksAdapter
        flag 18 (0x40000L): viewModel
        flag 19 (0x80000L): invalidateAll
    flag mapping end*/
}
