package com.elnotor.mom.ui.product.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elnotor.mom.R
import com.elnotor.mom.data.model.response.BundleProductOptionsProductLinks
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible

/**
 * One dropdown entry per bundle product link. Identity is the link's id.
 */
class BundleOptionsDropdownAdapter(val bundleCheckboxItem: BundleProductOptionsProductLinks) :
    AbstractFlexibleItem<BundleOptionsDropdownAdapterViewHolder>() {

    /**
     * FlexibleAdapter matches items by equals, so two wrappers with the same link id count as one
     * entry even if other fields differ.
     */
    override fun equals(other: Any?): Boolean {
        return other is BundleOptionsDropdownAdapter && other.bundleCheckboxItem.id == this.bundleCheckboxItem.id
    }

    /**
     * Matches equals: equal ids give equal hashes.
     */
    override fun hashCode(): Int {
        return bundleCheckboxItem.id.hashCode()
    }

    override fun getLayoutRes(): Int = R.layout.bundle_option_dropdown_item

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
    ): BundleOptionsDropdownAdapterViewHolder = BundleOptionsDropdownAdapterViewHolder(view, adapter)

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?,
        holder: BundleOptionsDropdownAdapterViewHolder,
        position: Int,
        payloads: MutableList<Any>?,
    ) {
        // Only the link is passed, so this row carries no selection callback.
        holder.bindData(bundleCheckboxItem)
    }

}
