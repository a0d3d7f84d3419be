/*
 * Loads the image string into the imageView of the square layout with Coil, with no placeholder or
 * error drawable.
 */
package com.elnotor.mom.ui.home

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import coil.load
import com.elnotor.mom.R
import com.elnotor.mom.utils.MediaType
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.viewholders.FlexibleViewHolder

class SquareImageAdapterViewHolder(view: View, adapter: FlexibleAdapter<*>) :
    FlexibleViewHolder(view, adapter) {
    /**
     * Unlike the rectangle holder, this one sends every value to Coil whatever its prefix.
     */
    fun bindData(image: String, type: MediaType) {
        itemView.apply {
                findViewById<AppCompatImageView>(R.id.imageView).load(image)

        }

    }


}
