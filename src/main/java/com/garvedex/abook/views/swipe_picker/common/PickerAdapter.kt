/*
 * A RecyclerView adapter over a list of strings. Each row inflates ListItemSpeedBinding and has
 * its item variable set to the string at its position.
 */
package com.garvedex.abook.views.swipe_picker.common

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.garvedex.abook.presentation.main.databinding.ListItemSpeedBinding

/**
 * Items of the speed picker: one list_item_speed row (text in itemTitle) per value.
 */
class PickerAdapter : RecyclerView.Adapter<PickerAdapter.Holder>() {

    private var data: List<String> = emptyList()

    /**
     * Swaps the list without notifying the RecyclerView. The caller must call a notify method
     * before rows change.
     */
    fun updateData(list: List<String>) {
        data = list
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(ListItemSpeedBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Holder, position: Int) {
        holder.binding.item = data[position]
        // Applies the binding now instead of on the next frame, so a recycled row never shows its
        // old text.
        holder.binding.executePendingBindings()
    }

    override fun getItemCount() = data.size

    class Holder(val binding: ListItemSpeedBinding) : RecyclerView.ViewHolder(binding.root)
}
