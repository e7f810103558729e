/*
 * Shows a speed as a title such as "1.0x" that, when tapped, is swapped for a horizontal snapping
 * list of fixed speeds. The starting value comes from the stored "key_player_speed" float. Picking
 * an entry sets the title, hides the list again and reports the speed as a float to
 * spPickListener, which layout XML can bind through app:spPickListener.
 */
package com.garvedex.abook.views.swipe_picker

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.BindingMethod
import androidx.databinding.BindingMethods
import androidx.recyclerview.widget.LinearSnapHelper
import com.garvedex.abook.core.presentation.getSharedPreff
import com.garvedex.abook.views.swipe_picker.common.PickerAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@BindingMethods(
    BindingMethod(
        type = SwipePicker::class,
        attribute = "app:spPickListener",
        method = "setSpPickListener"
    )
)
class SwipePicker @JvmOverloads constructor(context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    var spPickListener: PickListener? = null
    /**
     * Held as text so it can be matched against the list entries.
     */
    var spDefault: String = "default"
        set(value) {
            field = value
            // The safe call matters because init assigns this before the layout is inflated, when
            // no title view exists yet.
            findViewById<AppCompatTextView>(R.id.title)?.text = "${spDefault}x"
        }


    init {
        try {
            val typedArray = context?.obtainStyledAttributes(
                attrs,
                R.styleable.SwipePicker
            )
            // A stored 1f becomes "1.0" and 1.25f becomes "1.25", both list entries. A value not
            // written exactly like an entry is not found later.
            spDefault = (context?.getSharedPreff()?.getFloat("key_player_speed", 1f) ?: 1f).toString()
            typedArray?.recycle()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // The title and list views exist only after this call.
        inflate(context, R.layout.view_picker, this)
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        val title = findViewById<AppCompatTextView>(R.id.title)
        title.text = "${spDefault}x"
        LinearSnapHelper().attachToRecyclerView(findViewById<HorizontalSpeedPickerRecycle>(R.id.list))
        val list = arrayListOf(
            "0.7", "0.8", "0.9", "1.0", "1.25", "1.5", "1.75", "2.0", "2.5"
        )
        val pickAdapter = PickerAdapter()
        pickAdapter.updateData(list)
        // Gives -1 when spDefault matches no entry, for example a stored 1.1f read as "1.1".
        val index = list.indexOf(spDefault)
        findViewById<HorizontalSpeedPickerRecycle>(R.id.list).initialize(pickAdapter, index)
        // Receives the chosen position, which indexes the same list.
        findViewById<HorizontalSpeedPickerRecycle>(R.id.list).onSelectedListener = {
            GlobalScope.launch {
                // Short pause before collapsing the picker back to the title
                delay(250)
                // After the pause, view changes and the listener call run on the main thread.
                withContext(Dispatchers.Main) {
                    findViewById<AppCompatTextView>(R.id.title).text = list[it]
                    findViewById<HorizontalSpeedPickerRecycle>(R.id.list).visibility = View.INVISIBLE
                    findViewById<AppCompatTextView>(R.id.title).visibility = View.VISIBLE
                    spPickListener?.onPick(list[it].toFloat())
                }
            }
        }
        pickAdapter.notifyDataSetChanged()
        // Tapping the title shows the list in its place, and a pick hides it again.
        findViewById<AppCompatTextView>(R.id.title).setOnClickListener {
            findViewById<HorizontalSpeedPickerRecycle>(R.id.list).visibility = View.VISIBLE
            findViewById<AppCompatTextView>(R.id.title).visibility = View.INVISIBLE
        }
    }
}
