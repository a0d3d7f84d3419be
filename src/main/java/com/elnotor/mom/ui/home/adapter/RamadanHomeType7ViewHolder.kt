/*
 * Binds a Type7 tile: it queues a Coil load of the entry's url into ivImage and sets only the
 * image width from the given width, leaving the height as the layout defines it.
 */
package com.elnotor.mom.ui.home.adapter

import android.view.View
import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import com.elnotor.mom.R
import com.elnotor.mom.data.model.response.HomeScreenItem
import com.elnotor.mom.data.model.response.RamadanHomeItem
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.viewholders.FlexibleViewHolder

class RamadanHomeType7ViewHolder(view: View, adapter: FlexibleAdapter<*>) :
    FlexibleViewHolder(view, adapter) {
    fun bindData(
        productItem: RamadanHomeItem,
        onClickCallBack: (position: Int, item: HomeScreenItem) -> Unit,
        width: Int?
    ) {
        itemView.apply {
            val ivImage = findViewById<ImageView>(R.id.ivImage)
            Coil.imageLoader(ivImage.context).enqueue(
                ImageRequest.Builder(ivImage.context)
                    .data(productItem.url)
                    .target(ivImage)
                    .build()
            )
            // Example: a width of 1080 gives (1080 - 32) / 1.1 ≈ 952.7, which is truncated to 952;
            // a null width sets the width to 0.
            val w = if (width != null) (width - 32) / 1.1 else null
            findViewById<ImageView>(R.id.ivImage).layoutParams.width = w?.toInt() ?: 0
        }
    }
}
