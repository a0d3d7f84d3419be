/*
 * Pads each cell of a grid RecyclerView so that neighbouring columns share the spacing evenly,
 * swapping left and right in right-to-left layouts. The column is the adapter position modulo
 * spanCount, which assumes every item fills one column and rows fill in order.
 */
package com.elnotor.mom.utils

import android.graphics.Rect
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration(
    private val spanCount: Int, private val spacing: Int, private val includeEdge: Boolean,
    private val isRtl: Boolean
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val position = parent.getChildAdapterPosition(view) // item position
        val column = position % spanCount // item column

        // With spanCount 3 and spacing 30, columns get left/right 30/10, 20/20 and 10/30, so each
        // inner gap is 30 and both outer edges are 30.
        if (includeEdge) {

            if (isRtl) {
                outRect.right = spacing - column * spacing / spanCount
                outRect.left = (column + 1) * spacing / spanCount

            } else {
                outRect.left = spacing - column * spacing / spanCount;
                outRect.right = (column + 1) * spacing / spanCount;
            }


            if (position < spanCount) { // top edge
                outRect.top = spacing;
            }
            outRect.bottom = spacing // item bottom
        } else {
            // Here the outer edges get nothing: with spanCount 3 and spacing 30, columns get 0/20,
            // 10/10 and 20/0, so each inner gap is still 30.
            if (isRtl) {
                outRect.right = spacing * column / spanCount
                outRect.left = spacing - (column + 1) * spacing / spanCount
            } else {
                outRect.left = spacing * column / spanCount
                outRect.right = spacing - (column + 1) * spacing / spanCount
            }

            if (position >= spanCount) {
                outRect.top = spacing
            }
        }
    }
}
