/*
 * Binds one home-screen product cell by loading the item's url into the image view and copying its
 * heading and description into the two text views, with no sizing or visibility changes.
 */
package com.elnotor.mom.ui.home

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import coil.load
import com.elnotor.mom.R
import com.elnotor.mom.data.model.response.HomeScreenItem
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.viewholders.FlexibleViewHolder
import android.view.View

class ProductAdapterViewHolder(view: View, adapter: FlexibleAdapter<*>) :
    FlexibleViewHolder(view, adapter) {


    fun bindData(
        productItem: HomeScreenItem, onClickCallBack: (Int, HomeScreenItem) -> Unit
    ) {

        val imageView: AppCompatImageView = itemView.findViewById(R.id.ivProduct)
        imageView.load(productItem.url)

        // Both texts are overwritten on every bind, so a recycled view never shows the previous
        // item's text. A null value just leaves the view empty.
        itemView.findViewById<AppCompatTextView>(R.id.tvProductName).text =
            productItem.heading
        itemView.findViewById<AppCompatTextView>(R.id.tvDescription).text =
            productItem.description


    }
}
