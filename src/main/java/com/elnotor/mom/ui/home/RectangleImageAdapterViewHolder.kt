/*
 * Shows one image in the imageView of item_rectangle_image and picks the loader from the prefix of
 * the image string.
 */
package com.elnotor.mom.ui.home

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import coil.load
import com.elnotor.mom.R
import com.elnotor.mom.utils.MediaType
import com.elnotor.mom.utils.loadWithType
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.viewholders.FlexibleViewHolder

class RectangleImageAdapterViewHolder(view: View, adapter: FlexibleAdapter<*>) :
    FlexibleViewHolder(view, adapter) {
    fun bindData(image: String, type: MediaType) {
        itemView.apply {
            // Remote images go through Coil; anything else is resolved by media type
            if (image.startsWith("http"))
                // Any value that begins with http, https included, takes this branch and the type
                // is ignored. The placeholder shows while the image loads and stays if the request
                // fails.
                findViewById<AppCompatImageView>(R.id.imageView).load(image) {
                    placeholder(R.drawable.ic_placeholder)
                    error(R.drawable.ic_placeholder)
                }
            else
                findViewById<AppCompatImageView>(R.id.imageView).loadWithType(
                    type,
                    image
                )

        }

    }


}
