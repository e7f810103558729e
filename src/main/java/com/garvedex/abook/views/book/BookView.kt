/*
 * Custom FrameLayout that inflates its card layout, then mirrors each bv property into a child
 * view through the property's setter, so callers only assign values. Setters also toggle
 * visibility: the progress bar and the reading-now count hide at zero, and the overlay follows
 * bvSelected. A tap on the star toggles bvFavorite, then reports the new value to
 * bvStarClickListener.
 */
package com.garvedex.abook.views.book

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import com.garvedex.abook.core.utils.TimeUtils

/**
 * Book card: cover, favourite star, title, author, reader, duration, reading progress, the count
 * of people listening now and a selected overlay.
 */
class BookView @JvmOverloads constructor(context: Context,
                                         attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Must stay above the view fields: Kotlin runs initializers in declaration order, so the
     * lookups below need the layout already inflated, or they would find nothing and construction
     * would throw.
     */
    init {
        View.inflate(context, R.layout.view_book, this)
    }

    /**
     * Public so callers can load the cover image into it directly.
     */
    val image: AppCompatImageView = findViewById(R.id.bvImage)
    private val star: AppCompatImageView = findViewById(R.id.bvStar)
    private val selectedOverlay: View = findViewById(R.id.bvSelectedOverlay)
    private val tvTitle: TextView = findViewById(R.id.bvTitle)
    private val tvAuthor: TextView = findViewById(R.id.bvAuthor)
    private val tvReader: TextView = findViewById(R.id.bvReader)
    private val tvTime: TextView = findViewById(R.id.bvTime)
    private val tvReadingNow: TextView = findViewById(R.id.bvReadingNowCount)
    private val progress: ProgressBar = findViewById(R.id.bvProgressBar)

    var bvTitle: String? = null
        set(value) {
            field = value
            tvTitle.text = value
        }

    var bvAuthorName: String? = null
        set(value) {
            field = value
            tvAuthor.text = value
        }

    var bvReaderName: String? = null
        set(value) {
            field = value
            tvReader.text = value
        }

    /**
     * A negative time means the duration is not known and shows nothing.
     */
    var bvTimeInMillis: Long = -1
        set(value) {
            field = value
            // Only positive values are formatted, so 0 also leaves the text empty.
            tvTime.text = if (value > 0) TimeUtils.millisecondsToTime(value) else ""
        }

    var bvFavorite: Boolean = false
        set(value) {
            field = value
            star.setImageResource(if (value) R.drawable.ic_star_selected else R.drawable.ic_star)
        }

    var bvSelected: Boolean = false
        set(value) {
            field = value
            selectedOverlay.visibility = if (value) View.VISIBLE else View.GONE
        }

    /**
     * Percent of the book already listened to; the bar shows only once listening has begun.
     */
    var bvProgress: Float = 0F
        set(value) {
            field = value
            // toInt truncates, so 0.7 sets the bar to 0 yet still shows it, since the visibility
            // test uses the float.
            progress.progress = value.toInt()
            progress.visibility = if (value > 0) View.VISIBLE else View.GONE
        }

    var bvReadingNow: Int = 0
        set(value) {
            field = value
            tvReadingNow.text = value.toString()
            // Hidden for zero or any negative count.
            tvReadingNow.visibility = if (value > 0) View.VISIBLE else View.GONE
        }

    var bvStarClickListener: StarClickListener? = null

    /**
     * Property initializers write the backing fields without calling the setters, so these
     * assignments are what push the defaults into the views: plain star, hidden overlay, hidden
     * bar and hidden count.
     */
    init {
        bvFavorite = false
        bvSelected = false
        bvProgress = 0F
        bvReadingNow = 0
        // The star flips at once; the listener stores the new state.
        star.setOnClickListener {
            bvFavorite = !bvFavorite
            bvStarClickListener?.onClick(bvFavorite)
        }
    }
}
