/*
 * Tells the two-column search grid how many columns each item spans, with one item view type
 * taking the full row.
 */
package com.elnotor.mom.ui.search

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SearchSpanSizeLookup(private val recyclerView: RecyclerView) :
    GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        // items of view type 200 take the full row
        val adapter = recyclerView.adapter
        val itemViewType = adapter?.getItemViewType(position)
        // With no adapter attached the view type is null, so the item takes one span.
        return if (itemViewType == 200) 2 else 1
    }
}
