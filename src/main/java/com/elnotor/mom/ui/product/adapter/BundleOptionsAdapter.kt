/*
 * Wraps one BundleProductOptions group as a FlexibleAdapter row inflated from bundle_item. The row
 * also carries two optional callbacks, which bindViewHolder passes unchanged to
 * BundleOptionsAdapterViewHolder.bindData together with the group. The holder hands the callbacks
 * on to each child row it creates for the group's product links. Equality and hashCode both rest
 * on the group's optionId.
 */
package com.elnotor.mom.ui.product.adapter

import android.view.View

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import com.elnotor.mom.R
import com.elnotor.mom.data.model.response.BundleProductOptions
import com.elnotor.mom.data.model.response.BundleProductOptionsProductLinks

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible

@Suppress("UNUSED_ANONYMOUS_PARAMETER")
class BundleOptionsAdapter(
    val bundleItem: BundleProductOptions,
    val checkboxSelectCallBack: ((BundleProductOptionsProductLinks,Int) -> Unit)? = null,
    val radioSelectCallBack: ((BundleProductOptionsProductLinks,Int) -> Unit)? = null
) :
    AbstractFlexibleItem<BundleOptionsAdapterViewHolder>() {


    /**
     * A group rebuilt with new selections or validation flags still equals the old one, as long as
     * its optionId is unchanged.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is BundleOptionsAdapter) {
            other.bundleItem.optionId == bundleItem.optionId
        } else {
            false
        }
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>
    ): BundleOptionsAdapterViewHolder {
        return BundleOptionsAdapterViewHolder(view, adapter)
    }

    /**
     * Either callback may be null and is forwarded as is. Position and payloads are not used.
     */
    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?,
        holder: BundleOptionsAdapterViewHolder,
        position: Int,
        payloads: MutableList<Any?>?,
    ) {
        holder.bindData(
            bundleItem, checkboxSelectCallBack,radioSelectCallBack
        )
    }


    /**
     * Returns the layout resource of this Item. This will be used by
     * [createViewHolder] to inflate layout.
     */
    @LayoutRes
    @Override
    override fun getLayoutRes(): Int {
        return R.layout.bundle_item
    }

    override fun hashCode(): Int {
        return bundleItem.optionId
    }
}
