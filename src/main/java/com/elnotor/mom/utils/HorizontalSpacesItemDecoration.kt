/*
 * Adds horizontal gaps between RecyclerView items: each item gets space on its right, or on its
 * left when isRtl is set. Only the item at adapter position 0 also receives initialPadding on the
 * opposite side.
 */
package com.elnotor.mom.utils

import android.graphics.Rect
import android.util.Log
import android.view.View

import androidx.recyclerview.widget.RecyclerView

class HorizontalSpacesItemDecoration(private val space: Int,
                                     private val initialPadding: Int = 0,
                                     private val isRtl: Boolean = false) : RecyclerView.ItemDecoration() {


    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val itemPosition: Int = parent.getChildAdapterPosition(view)
        // Logs the position and the adapter's item count every time offsets are computed.
        Log.e("ItemPadding","itemPosition: "+itemPosition+" count: "+parent.adapter?.itemCount)
        if(isRtl){
            if (itemPosition == 0) {
                outRect.left = if (initialPadding==0) space else initialPadding
                outRect.right = initialPadding
            } else {
                outRect.left = space
            }
        }else{
            // With space 8 and initialPadding 16, the first item gets 16 on both sides; with
            // initialPadding 0 it gets left 0 and right 8.
            if (itemPosition == 0) {
                outRect.right = if (initialPadding==0) space else initialPadding
                outRect.left = initialPadding
            } else {
                outRect.right = space
            }
        }
    }
}
