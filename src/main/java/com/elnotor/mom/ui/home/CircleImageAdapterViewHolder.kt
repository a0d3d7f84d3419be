/*
 * Binds a circle image item, where bindData chooses between a direct Coil load and loadWithType
 * based on the image string.
 */
package com.elnotor.mom.ui.home

import android.view.View
import coil.load
import com.elnotor.mom.R
import com.elnotor.mom.utils.MediaType
import com.elnotor.mom.utils.loadWithType
import de.hdodenhof.circleimageview.CircleImageView
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.viewholders.FlexibleViewHolder

class CircleImageAdapterViewHolder(view: View, adapter: FlexibleAdapter<*>) : FlexibleViewHolder(view, adapter) {

    fun bindData(image: String, type: MediaType) {
        // Remote URLs go through Coil; anything else is resolved by media type
        if (image.startsWith("http")) {
            // The http prefix test also accepts https URLs, and the same placeholder drawable is
            // shown while loading and if loading fails.
            itemView.findViewById<CircleImageView>(R.id.imageView).load(image) {
                placeholder(R.drawable.ic_placeholder)
                error(R.drawable.ic_placeholder)
            }
        } else {
            itemView.findViewById<CircleImageView>(R.id.imageView).loadWithType(type, image)
        }
    }
}
