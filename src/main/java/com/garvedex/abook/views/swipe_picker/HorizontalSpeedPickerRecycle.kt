/*
 * A horizontal wheel picker on RecyclerView that fades each item's title by its distance from the
 * center along a Gaussian curve and treats the closest item as the selection. Setup is deferred
 * until the adapter first reports onChanged: it then pads both edges, jumps to the initial
 * position and starts listening to scrolls. Every scroll re-ranks the children into selectedView,
 * and each time scrolling goes idle that child is smooth-scrolled into place if its position
 * changed, and its position is reported through onSelectedListener.
 */
package com.garvedex.abook.views.swipe_picker

import android.content.Context
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.garvedex.abook.R
import kotlin.math.pow

class HorizontalSpeedPickerRecycle(context: Context, attrs: AttributeSet) : RecyclerView(context, attrs) {

    companion object {
        /**
         * Dividing by densityDpi gives milliseconds per pixel, so larger values make snap scrolls
         * slower; at 400 dpi that is 0.5 ms per pixel.
         */
        private const val MILLISECONDS_PER_INCH = 200f
        private const val MIN_ALPHA = 0.5f
    }

    /**
     * Child nearest the center as of the last onScrollChanged pass; null until that pass has found
     * a child.
     */
    internal var selectedView: View? = null
    var selectedPosition = RecyclerView.NO_POSITION
    var onSelectedListener: (Int) -> Unit = {}
    /**
     * With the padding from initialize, the area inside the padding is as wide as the first child,
     * so bringing a same-width item fully into view also centers it.
     */
    internal val linearSmoothScroller: (Int) -> LinearSmoothScroller = {
        object : LinearSmoothScroller(context) {
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics?): Float =
                MILLISECONDS_PER_INCH / (displayMetrics?.densityDpi ?: 1)
        }.apply { targetPosition = it }

    }

    /**
     * Call this rather than assigning adapter directly, because the observer must be registered
     * first; setup runs only on a full onChanged notification.
     */
    fun <T : ViewHolder> initialize(newAdapter: Adapter<T>, initPosition: Int) {
        layoutManager = LinearLayoutManager(context, HORIZONTAL, false)

        newAdapter.registerAdapterDataObserver(object : AdapterDataObserver() {
            override fun onChanged() {
                // Posted so width and the first child are already measured.
                post {
                    // Pad both sides so that the first and last items can reach the center
                    val padding = (width / 2) - ((getChildAt(0)?.width ?: width) / 2)
                    setPadding(padding, 0, padding, 0)
                    scrollToPosition(initPosition)
                    onScrollChanged()
                    addOnScrollListener(object : RecyclerView.OnScrollListener() {
                        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                            super.onScrolled(recyclerView, dx, dy)
                            onScrollChanged()
                        }

                        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                            super.onScrollStateChanged(recyclerView, newState)
                            selectedView?.let {
                                // Reports the position on every idle state; when the snap scroll
                                // finishes, the next idle finds the position unchanged and reports
                                // the same value again.
                                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                                    val newPosition = this@HorizontalSpeedPickerRecycle.getChildAdapterPosition(it)
                                    if (selectedPosition != newPosition) {
                                        selectedPosition = newPosition
                                        layoutManager?.startSmoothScroll(linearSmoothScroller(newPosition))
                                    }
                                    onSelectedListener(selectedPosition)
                                }
                            }
                        }
                    })
                }
            }
        })

        adapter = newAdapter
    }

    internal fun onScrollChanged() {
        var max = 0f
        var selectedView: View? = null
        // Posted so the pass sees the children after layout; the local selectedView is copied into
        // the field only after all children have been ranked.
        post {
            for (i in 0 until childCount) {
                val child = getChildAt(i)

                val childCenterX = (child.left + child.right) / 2

                val scaleValue = getGaussianScale(childCenterX, MIN_ALPHA + 0.1f, 1.0f, 150.0).apply {
                    setupViewAlpha(child, this)
                }

                // Strict comparison keeps the first child on ties; with no children the field
                // becomes null.
                if (max < scaleValue) {
                    max = scaleValue
                    selectedView = child
                }
            }
            this@HorizontalSpeedPickerRecycle.selectedView = selectedView
            this@HorizontalSpeedPickerRecycle.selectedView?.let {
                // Overrides the faded value so only the centered title is fully opaque.
                setupViewAlpha(it, 1f)
            }
        }
    }

    // Gaussian falloff of the child's distance from the view's center
    private fun getGaussianScale(childCenterX: Int, minScaleOffset: Float, scaleFactor: Float, spreadFactor: Double): Float {
        val centerX = (left + right) / 2
        val denominator = 2 * spreadFactor.pow(2.0)
        val exponent = -(childCenterX - centerX).toDouble().pow(2.0) / denominator

        // With offset 0.6, factor 1 and spread 150, a centered child scores 1.6 and one 150 px
        // away scores about 1.21.
        return ((minScaleOffset + (scaleFactor) * Math.E.pow(exponent))).toFloat()
    }

    private fun setupViewAlpha(child: View, scaleValue: Float) {
        child.findViewById<View>(R.id.itemTitle)?.apply {
            // Scores other than exactly 1 are divided by 3 and floored at MIN_ALPHA, so 1.6 gives
            // about 0.53 and 1.21 gives 0.5.
            alpha = (scaleValue / if (scaleValue != 1f) 3 else 1).let {
                if (it < MIN_ALPHA) MIN_ALPHA else it
            }
        }
    }
}
