/*
 * Binds a Type6 tile: it queues a Coil load of the entry's url into ivImage through the shared
 * image loader, then sizes the image as a square derived from the given width.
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

class RamadanHomeType6ViewHolder(view: View, adapter: FlexibleAdapter<*>) :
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
            // Example: a width of 1080 gives (1080 - 48) / 2.3 ≈ 448.7, which is truncated to 448
            // for both sides; a null width sets both sides to 0.
            val w = if (width != null) (width - 48) / 2.3 else null
            findViewById<ImageView>(R.id.ivImage).layoutParams.width = w?.toInt() ?: 0
            findViewById<ImageView>(R.id.ivImage).layoutParams.height = w?.toInt() ?: 0
        }
    }
}
