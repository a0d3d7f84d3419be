/*
 * Binds a block 7 row by loading the item's url into the ivProduct image view with Coil.
 */
package com.elnotor.mom.ui.home

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import coil.load
import com.elnotor.mom.R
import com.elnotor.mom.data.model.response.HomeScreenItem
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.viewholders.FlexibleViewHolder

class ProductBlock7AdapterItemViewHolder(view: View, adapter: FlexibleAdapter<*>) :
    FlexibleViewHolder(view, adapter) {
    fun bindData(
        productItem: HomeScreenItem,
        onClickCallBack: (Int, HomeScreenItem) -> Unit,
        width: Int?
    ) {
        // The image view is looked up again on every bind rather than kept in the holder.
        itemView.findViewById<AppCompatImageView>(R.id.ivProduct).apply {
            this.load(productItem.url)
        }


    }
}
