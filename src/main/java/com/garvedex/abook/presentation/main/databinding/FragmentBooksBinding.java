/*
 * Declares the typed view-and-variable holder for the fragment_books layout. It holds a banner ad
 * view, eight collection views and two frame layouts fixed at construction. It also holds ten
 * bindable variables: a books view model, eight list adapters and an upload-data listener. Getters
 * expose the current variable values, while the matching setters are abstract and left to a
 * concrete subclass. Instances come from the static inflate and bind helpers, which resolve the
 * layout by R.layout.fragment_books and cast the result to this type.
 */
package com.garvedex.abook.presentation.main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;
import com.garvedex.abook.presentation.books.BooksContract;
import com.garvedex.abook.presentation.books.common.BookSeriesAdapter;
import com.garvedex.abook.presentation.books.common.BooksAdapter;
import com.garvedex.abook.presentation.books.common.DownloadedBooksAdapter;
import com.garvedex.abook.presentation.books.common.ReadingBooksAdapter;
import com.garvedex.abook.presentation.books.common.ReadingNowAdapter;
import com.garvedex.abook.presentation.books.common.UploadDataListener;
import com.garvedex.abook.presentation.main.R;
import com.garvedex.abook.views.collection_view.CollectionView;

abstract public class FragmentBooksBinding extends ViewDataBinding {

    /**
     * Each non-null view is filled once by the constructor from the inflated layout and is final,
     * so it cannot be reassigned later.
     */
    @NonNull
    public final AdView banner;

    @NonNull
    public final CollectionView cvBookSeries;

    @NonNull
    public final CollectionView cvDownloadedBooks;

    @NonNull
    public final CollectionView cvLatestBooks;

    @NonNull
    public final CollectionView cvPopularBooks;

    @NonNull
    public final CollectionView cvReadingBooks;

    @NonNull
    public final CollectionView cvReadingNowBooks;

    @NonNull
    public final CollectionView cvShowedBooks;

    @NonNull
    public final CollectionView cvTopBooks;

    @NonNull
    public final FrameLayout randomBookBanner;

    @NonNull
    public final FrameLayout supportAppBanner;

    /**
     * Bindable variables start null and only the subclass setters change them; each getter returns
     * whatever was last stored.
     */
    @Bindable
    protected BooksContract.ViewModel mViewModel;

    /**
     * No adapter is created in this class; every adapter field stays null until its setter is
     * called.
     */
    @Bindable
    protected ReadingBooksAdapter mReadingBooksAdapter;

    @Bindable
    protected BooksAdapter mRatingBooksAdapter;

    @Bindable
    protected BooksAdapter mShowedBooksAdapter;

    @Bindable
    protected DownloadedBooksAdapter mDownloadedBooksAdapter;

    @Bindable
    protected BooksAdapter mTopBooksAdapter;

    @Bindable
    protected BooksAdapter mLatestBooksAdapter;

    @Bindable
    protected ReadingNowAdapter mReadingNowAdapter;

    @Bindable
    protected BookSeriesAdapter mBookSeriesAdapter;

    @Bindable
    protected UploadDataListener mUploadDataListener;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks; the
     * views must be passed in the parameter order shown, since each is stored by position.
     */
    protected FragmentBooksBinding(Object _bindingComponent, View _root, int _localFieldCount, AdView banner, CollectionView cvBookSeries, CollectionView cvDownloadedBooks, CollectionView cvLatestBooks, CollectionView cvPopularBooks, CollectionView cvReadingBooks, CollectionView cvReadingNowBooks, CollectionView cvShowedBooks, CollectionView cvTopBooks, FrameLayout randomBookBanner, FrameLayout supportAppBanner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.cvBookSeries = cvBookSeries;
        this.cvDownloadedBooks = cvDownloadedBooks;
        this.cvLatestBooks = cvLatestBooks;
        this.cvPopularBooks = cvPopularBooks;
        this.cvReadingBooks = cvReadingBooks;
        this.cvReadingNowBooks = cvReadingNowBooks;
        this.cvShowedBooks = cvShowedBooks;
        this.cvTopBooks = cvTopBooks;
        this.randomBookBanner = randomBookBanner;
        this.supportAppBanner = supportAppBanner;
    }

    /**
     * Abstract so the subclass can record the change and request a rebind; this class only keeps
     * the field that getViewModel returns.
     */
    public abstract void setViewModel(@Nullable BooksContract.ViewModel viewModel);

    @Nullable
    public BooksContract.ViewModel getViewModel() {
        return mViewModel;
    }

    @Nullable
    public ReadingBooksAdapter getReadingBooksAdapter() {
        return mReadingBooksAdapter;
    }

    @Nullable
    public BooksAdapter getRatingBooksAdapter() {
        return mRatingBooksAdapter;
    }

    @Nullable
    public BooksAdapter getShowedBooksAdapter() {
        return mShowedBooksAdapter;
    }

    @Nullable
    public DownloadedBooksAdapter getDownloadedBooksAdapter() {
        return mDownloadedBooksAdapter;
    }

    @Nullable
    public BooksAdapter getTopBooksAdapter() {
        return mTopBooksAdapter;
    }

    @Nullable
    public BooksAdapter getLatestBooksAdapter() {
        return mLatestBooksAdapter;
    }

    @Nullable
    public ReadingNowAdapter getReadingNowAdapter() {
        return mReadingNowAdapter;
    }

    @Nullable
    public BookSeriesAdapter getBookSeriesAdapter() {
        return mBookSeriesAdapter;
    }

    @Nullable
    public UploadDataListener getUploadDataListener() {
        return mUploadDataListener;
    }

    /**
     * Uses the default binding component held by DataBindingUtil; when attachToRoot is false the
     * parent only supplies layout parameters for the inflated root.
     */
    @NonNull
    public static FragmentBooksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBooksBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates R.layout.fragment_books and returns the binding created for it,
        // typed as this class.
        return ViewDataBinding.<FragmentBooksBinding>inflateInternal(inflater, R.layout.fragment_books, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching, so the root gets no layout parameters from a
     * container.
     */
    @NonNull
    public static FragmentBooksBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentBooksBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<FragmentBooksBinding>inflateInternal(inflater, R.layout.fragment_books, null, false, component);
    }

    /**
     * Binds an already inflated view using the default component instead of inflating a new one.
     */
    public static FragmentBooksBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBooksBinding bind(@NonNull View view, @Nullable Object component) {
        // Looks up the binding for this layout id on the given view; the cast assumes the view was
        // inflated from fragment_books.
        return (FragmentBooksBinding)bind(component, view, R.layout.fragment_books);
    }

    /**
     * Each adapter setter is implemented by the subclass, which writes the matching protected
     * field read by the getters above.
     */
    public abstract void setReadingBooksAdapter(@Nullable ReadingBooksAdapter readingBooksAdapter);

    public abstract void setRatingBooksAdapter(@Nullable BooksAdapter ratingBooksAdapter);

    public abstract void setShowedBooksAdapter(@Nullable BooksAdapter showedBooksAdapter);

    public abstract void setDownloadedBooksAdapter(@Nullable DownloadedBooksAdapter downloadedBooksAdapter);

    public abstract void setTopBooksAdapter(@Nullable BooksAdapter topBooksAdapter);

    public abstract void setLatestBooksAdapter(@Nullable BooksAdapter latestBooksAdapter);

    public abstract void setReadingNowAdapter(@Nullable ReadingNowAdapter readingNowAdapter);

    public abstract void setBookSeriesAdapter(@Nullable BookSeriesAdapter bookSeriesAdapter);

    public abstract void setUploadDataListener(@Nullable UploadDataListener uploadDataListener);

}
