/*
 * Shows a bundle link as the title of a single dropdown row, with no selection state or listeners
 * attached.
 */
package com.elnotor.mom.ui.product.adapter

import android.view.View
import com.elnotor.mom.R
import com.elnotor.mom.data.model.response.BundleProductOptionsProductLinks
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.viewholders.FlexibleViewHolder
import kotlinx.android.synthetic.main.bundle_option_dropdown_item.view.*
import net.kibotu.resourceextension.resString

class BundleOptionsDropdownAdapterViewHolder(view: View, adapter: FlexibleAdapter<*>) : FlexibleViewHolder(view, adapter) {

    fun bindData(bundleItem: BundleProductOptionsProductLinks) {

        itemView.apply {

            // A non-positive price shows the free label instead of an amount. For example, name
            // Bib and price 15 give "Bib + AED 15", with no quantity prefix.
            tvItemTitle.text =
                if (bundleItem.price.toDouble() > 0.0) {
                    "${bundleItem.extensionAttributes.name} + AED ${bundleItem.price}"
                } else {
                    "${bundleItem.extensionAttributes.name} ${R.string.bundle_free.resString}"
                }


        }

    }

}
