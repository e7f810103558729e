/*
 * Data binding adapters that turn LiveData values, image URLs and millisecond times into view
 * state: icons, texts, visibility and the lists shown by CollectionView adapters. Each adapter
 * reads the LiveData value once, when binding calls it, and does not observe it. Image adapters
 * all go through setImageToView. That function pads the view while the placeholder shows and
 * removes the padding once Glide delivers the image. Most text adapters catch exceptions and
 * either leave the old text or clear it, so bad data never reaches the caller.
 */
package com.garvedex.abook.presentation.books.common

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.databinding.BindingAdapter
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.paging.PagedList

import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.garvedex.abook.core.utils.TimeUtils
import com.garvedex.abook.domain.entity.Book
import com.garvedex.abook.domain.entity.PlayerBook
import com.garvedex.abook.domain.entity.errors.BookSeries
import com.garvedex.abook.presentation.RotatableImageView
import com.garvedex.abook.presentation.main.R
import com.garvedex.abook.views.book.BookView
import com.garvedex.abook.views.collection_view.BaseAdapter
import com.garvedex.abook.views.collection_view.CollectionView

import java.text.SimpleDateFormat
import java.util.Locale

import jp.wasabeef.glide.transformations.BlurTransformation

@BindingAdapter("app:favoriteIcon")
fun setFavoriteIcon(view: AppCompatImageView, isFavorite: Boolean) {
    view.setImageResource(
        if (isFavorite) R.drawable.ic_star_selected
        else R.drawable.ic_star
    )
}

@BindingAdapter(value = ["app:setBooksAdapterItems", "app:setUploadListener"], requireAll = false)
fun setBooksAdapter(view: CollectionView, items: LiveData<PagedList<Book>>, listener: UploadDataListener?) {
    // If cvListAdapter is not a BaseAdapter, adapter is null and nothing is submitted, but the
    // listener below can still fire.
    val adapter = (view.cvListAdapter as? BaseAdapter<Book>)
    adapter?.submitList(items.value)
    // The listener is told only when the LiveData holds a list, so a LiveData with no value yet
    // does not trigger onUpload.
    if(items.value != null) {
        listener?.onUpload()
    }

}

@BindingAdapter(value = ["app:setBooksSeriesAdapterItems"], requireAll = false)
fun setBooksSeriesAdapter(view: CollectionView, items: LiveData<PagedList<BookSeries>>) {
    val adapter = (view.cvListAdapter as? BaseAdapter<BookSeries>)
    adapter?.submitList(items.value)
}

/**
 * This shares the attribute with the other favoriteIcon adapters, and data binding picks one by
 * the view type and the bound value's type.
 */
@BindingAdapter("app:favoriteIcon")
fun setFavoriteIcon(view: ImageButton, book: LiveData<Book>) {
    view.setImageResource(
        if (book.value?.favorite == true) R.drawable.ic_favorite_red_24dp
        else R.drawable.ic_favorite_gray_24dp
    )
}

@BindingAdapter("app:favoriteIcon")
fun setFavoriteIconPlayerBook(view: ImageButton, book: LiveData<PlayerBook>) {
    view.setImageResource(
            if (book.value?.book?.favorite == true) R.drawable.ic_favorite_red_24dp
            else R.drawable.ic_favorite_gray_24dp
    )
}

@BindingAdapter("app:setGenre")
fun setGenre(view: TextView, book: LiveData<PlayerBook>) {
    try {
        // A null value, book or genres list reaches !!, which throws, and the catch handles that
        // case; an empty list shows "-".
        view.text = book.value?.book?.genres!!.let { if(it.isNotEmpty()) it.first().name else "-" }
    }catch (e: Exception){
        // without genres the text is left unchanged
    }
}

@BindingAdapter("app:setSeries")
fun setSeries(view: TextView, book: LiveData<PlayerBook>) {
    try {
        // A missing series or series name gives empty text rather than an exception.
        view.text = book.value?.book?.series?.name ?: ""
    }catch (e: Exception){
        e.printStackTrace()
    }
}

@BindingAdapter("app:setSeriesVisibility")
fun setSeriesVisibility(view: View, book: LiveData<PlayerBook>) {
    try {
        // This hides the view in exactly the cases where setSeries shows empty text.
        view.visibility = if((book.value?.book?.series?.name ?: "").isEmpty()) View.GONE else View.VISIBLE
    }catch (e: Exception){
        e.printStackTrace()
    }
}

@BindingAdapter("app:setImage")
fun setImage(view: AppCompatImageView, url: String?) {
    setImageToView(view, url)
}

@BindingAdapter("app:setTime")
fun setTime(view: TextView, time: Long) {
    try {
        // SimpleDateFormat treats the Long as an instant in the default time zone, so 3_600_000
        // shows "01:00:00" in UTC but "04:00:00" in UTC+3.
        view.text = SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(time)
    } catch (e: Exception){
        view.text = ""
    }
}

@BindingAdapter("app:setBookDuration")
fun setBookDurationTime(view: TextView, time: Long) {
    try {
        // Any exception from TimeUtils leaves the text empty.
        view.text = TimeUtils.millisecondsToTime(time)
    } catch (e: Exception){
        view.text = ""
    }
}

@BindingAdapter("app:setShortTime")
fun setShortTime(view: TextView, time: Long) {
    try {
        // Hours are dropped, so 3_725_000 ms (1 h 2 min 5 s) shows "02:05" in UTC.
        view.text = SimpleDateFormat("mm:ss", Locale.getDefault()).format(time)
    } catch (e: Exception){
        view.text = ""
    }
}

@BindingAdapter("app:setBookmarkTime")
fun setBookmarkTime(view: TextView, time: Long) {
    try {
        view.text = TimeUtils.millisecondsToTime(time)
    } catch (e: Exception){
        view.text = ""
    }
}

@BindingAdapter("app:setImage")
fun setImage(view: BookView, url: String?) {
    setImageToView(view.image, url)
}

@BindingAdapter("app:imageFromUrl")
fun setImageToView(view: AppCompatImageView, url: String?) {

    // padded placeholder until the real image arrives
    val padding = (10 * view.resources.displayMetrics.density).toInt()
    view.setPadding(padding,0,padding,0)

    Glide.with(view)
        .load(url)
        .listener(object : RequestListener<Drawable> {
            override fun onLoadFailed(
                e: GlideException?,
                model: Any?,
                target: Target<Drawable>?,
                isFirstResource: Boolean
            ): Boolean {
                // Returning false lets Glide go on with its own failure handling, and the padding
                // stays.
                return false
            }

            override fun onResourceReady(
                resource: Drawable?, model: Any?, target: Target<Drawable>?,
                dataSource: DataSource?, isFirstResource: Boolean
            ): Boolean {
                // The padding only suits the placeholder, so it is cleared before Glide sets the
                // real drawable; false lets Glide do that.
                view.setPadding(0,0,0,0)
                return false
            }

        })
        .apply {
            placeholder(R.drawable.ic_book_holder)
        }
        .into(view)
}

@BindingAdapter("app:bluringContainer")
fun setBlurContainer(view: AppCompatImageView, item: Book?) {

    // This blurs whatever drawable the view holds right now, with blur radius 25 and sampling 3,
    // and writes the result back into the same view.
    Glide
        .with(view)
        .load(view.drawable)
        .apply(RequestOptions.bitmapTransform(BlurTransformation(25, 3)))
        .into(view)
}

@BindingAdapter("app:setVisibilityBooksCategory")
fun setVisibilityBooksCategory(view: CollectionView, items: LiveData<PagedList<Book>>) {
    val count = items.value?.size
    // A missing list and an empty list both hide the category.
    view.visibility = if (count == null || count == 0) View.GONE else View.VISIBLE
}

@BindingAdapter("app:setVisibilityBooksSeriesCategory")
fun setVisibilityBooksSeriesCategory(view: CollectionView, items: LiveData<PagedList<BookSeries>>) {
    val count = items.value?.size
    view.visibility = if (count == null || count == 0) View.GONE else View.VISIBLE
}

@BindingAdapter(value = ["app:setVisibilityDownloadsCategory", "app:subscription"], requireAll = true)
fun setVisibilityDownloadsCategory(view: CollectionView, items: LiveData<PagedList<Book>>, subscription: LiveData<Boolean?>) {
    // A null subscription value counts as no subscription.
    val hasSubscription = (subscription.value == true)
    // Only subscribers get an empty downloads category hidden; without a subscription it always
    // shows.
    if(hasSubscription) {
        val count = items.value?.size
        view.visibility = if (count == null || count == 0) View.GONE else View.VISIBLE
    } else {
        view.visibility = View.VISIBLE
    }
}

@BindingAdapter("app:setVisibilityBookProgress")
fun setVisibilityProgress(view: RotatableImageView, data: MutableLiveData<Boolean>) {
    // The logic is inverted: true hides the view, and INVISIBLE keeps its layout space.
    view.visibility = if(data.value == true) View.INVISIBLE else View.VISIBLE
}

@BindingAdapter("app:setVisibilityBooksCollection")
fun setVisibilityBooksCollection(view: ScrollView, data: LiveData<Boolean>) {
    // INVISIBLE rather than GONE keeps the scroll view's space in the layout while it is hidden.
    view.visibility = if(data.value == true) View.VISIBLE else View.INVISIBLE
}
