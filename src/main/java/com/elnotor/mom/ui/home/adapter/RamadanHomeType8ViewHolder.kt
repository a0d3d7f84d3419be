/*
 * Shows a RamadanHomeItem as a square image: the item's url is queued on Coil's shared image
 * loader with the ImageView as target, and the view is sized from the width the list entry passes
 * in.
 */
package com.elnotor.mom.ui.home.adapter

import android.view.View
import android.widget.ImageView
import coil.Coil
import coil.request.ImageRequest
import com.elnotor.mom.R
import com.elnotor.mom.data.model.response.RamadanHomeItem
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.viewholders.FlexibleViewHolder

class RamadanHomeType8ViewHolder(view: View, adapter: FlexibleAdapter<*>) :
    FlexibleViewHolder(view, adapter) {

    fun bindData(productItem: RamadanHomeItem, width: Int?) {
        val imageView = itemView.findViewById<ImageView>(R.id.ivImage)
        val imageUrl = productItem.url
        val imageLoader = Coil.imageLoader(imageView.context)
        val request = ImageRequest.Builder(imageView.context)
            .data(imageUrl)
            .target(imageView)
            .build()
        imageLoader.enqueue(request)

        // The side length is (width − 200) / 4.5, truncated; for width 1080 that is 880 / 4.5 ≈
        // 195.6, so 195 px on both sides, and a null width gives 0.
        val imageWidth = width?.minus(200)
            ?.div(4.5)
        itemView.findViewById<ImageView>(R.id.ivImage).layoutParams.width = imageWidth?.toInt() ?: 0
        itemView.findViewById<ImageView>(R.id.ivImage).layoutParams.height = imageWidth?.toInt() ?: 0
    }

}
