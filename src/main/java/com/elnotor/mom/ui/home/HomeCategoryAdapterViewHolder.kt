/*
 * Binds one home-screen category cell. bindData sizes the image to a third of the given screen
 * width and shows or hides the label depending on whether it is null. It then queues an
 * asynchronous Coil load of the item's url into that image view.
 */
package com.elnotor.mom.ui.home

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import coil.Coil
import coil.request.ImageRequest
import com.elnotor.mom.R
import com.elnotor.mom.data.model.response.HomeScreenItem
import com.elnotor.mom.utils.gone
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.viewholders.FlexibleViewHolder

class HomeCategoryAdapterViewHolder(
    view: View,
    adapter: FlexibleAdapter<*>
) : FlexibleViewHolder(view, adapter) {

    fun bindData(homeScreenItem: HomeScreenItem, screenWidth: Int) {
        itemView.findViewById<AppCompatImageView>(R.id.ivCategory).layoutParams.apply {
            // The side is a third of the width minus 62. For example, screenWidth 1080 gives 360 −
            // 62 = 298 for both width and height.
            width = (screenWidth / 3) - 62
            height = (screenWidth / 3) - 62
        }

        // A non-null label, even an empty one, is set visible explicitly, which undoes an earlier
        // hide on a reused holder.
        homeScreenItem.label?.let {
            itemView.findViewById<AppCompatTextView>(R.id.tvCategory).text = it
            itemView.findViewById<AppCompatTextView>(R.id.tvCategory).visibility = View.VISIBLE
        } ?: kotlin.run {
            itemView.findViewById<AppCompatTextView>(R.id.tvCategory).gone()
        }

        val ivCategory: ImageView = itemView.findViewById<AppCompatImageView>(R.id.ivCategory)
        Coil.imageLoader(ivCategory.context).enqueue(
            ImageRequest.Builder(ivCategory.context)
                .data(homeScreenItem.url)
                .target(ivCategory)
                .build()
        )
    }
}
