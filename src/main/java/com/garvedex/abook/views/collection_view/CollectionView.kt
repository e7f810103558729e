/*
 * Vertical LinearLayout holding a title, a more button and a horizontal RecyclerView; callers set
 * the adapter and the button listener through its properties.
 */
package com.garvedex.abook.views.collection_view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Titled horizontal carousel with a "more" button; the title comes from app:cvTitle.
 */
class CollectionView @JvmOverloads constructor(context: Context,
                                               attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : LinearLayout(context, attrs, defStyleAttr) {

    private val tvTitle: TextView
    private val btnMore: TextView
    private val rvList: RecyclerView

    init {
        // Set before inflating, so the children added by the inflate stack from top to bottom.
        orientation = VERTICAL
        View.inflate(context, R.layout.view_collection, this)
        tvTitle = findViewById(R.id.cvTitle)
        btnMore = findViewById(R.id.cvMore)
        rvList = findViewById(R.id.cvList)
        rvList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        // getString returns null when cvTitle is absent, which leaves the title blank; recycle
        // hands the TypedArray back and must follow the last read.
        context.obtainStyledAttributes(attrs, R.styleable.CollectionView, defStyleAttr, 0).apply {
            tvTitle.text = getString(R.styleable.CollectionView_cvTitle)
            recycle()
        }
        // The listener is read at click time, so one set later still works; with none set, the
        // click does nothing.
        btnMore.setOnClickListener { cvButtonClickListener?.onButtonClick() }
    }

    var cvListAdapter: BaseAdapter<*>? = null
        set(value) {
            // Assigning null detaches the list's adapter.
            field = value
            rvList.adapter = value
        }

    var cvButtonClickListener: OnButtonClickListener? = null
}
