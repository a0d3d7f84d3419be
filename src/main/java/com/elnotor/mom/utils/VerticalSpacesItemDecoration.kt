package com.elnotor.mom.utils

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Puts the gap below each item; the first item also gets initialPadding above it.
 */
class VerticalSpacesItemDecoration(private val space: Int, private val initialPadding: Int) :
    RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        if (parent.getChildAdapterPosition(view) == 0) outRect.top = initialPadding
        outRect.bottom = space
    }
}
