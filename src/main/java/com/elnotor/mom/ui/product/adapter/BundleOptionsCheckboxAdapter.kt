package com.elnotor.mom.ui.product.adapter

import android.view.View

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import com.elnotor.mom.R
import com.elnotor.mom.data.model.response.BundleProductOptionsProductLinks

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible

/**
 * One selectable product link inside a bundle option. isCheckbox comes from the parent option's
 * type and is passed through unchanged to the holder.
 */
class BundleOptionsCheckboxAdapter(
    val isCheckbox: Boolean,
    val bundleCheckboxItem: BundleProductOptionsProductLinks,
    val checkboxSelectCallBack: ((BundleProductOptionsProductLinks,Int) -> Unit)? = null,
    val radioSelectCallBack: ((BundleProductOptionsProductLinks,Int) -> Unit)? = null
) :
    AbstractFlexibleItem<BundleOptionsCheckboxAdapterViewHolder>() {


    /**
     * Rows are matched by the link's id, so a refreshed list with new instances still
     * counts as the same rows.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is BundleOptionsCheckboxAdapter) {
            other.bundleCheckboxItem.id == bundleCheckboxItem.id
        } else {
            false
        }
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>
    ): BundleOptionsCheckboxAdapterViewHolder {
        return BundleOptionsCheckboxAdapterViewHolder(view, adapter)
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?,
        holder: BundleOptionsCheckboxAdapterViewHolder,
        position: Int,
        payloads: MutableList<Any?>?,
    ) {
        // Both callbacks are handed over, and the holder decides which one to use based on
        // isCheckbox.
        holder.bindData(
            isCheckbox, bundleCheckboxItem, checkboxSelectCallBack, radioSelectCallBack
        )
    }


    /**
     * Returns the layout resource of this Item. This will be used by
     * [createViewHolder] to inflate layout.
     */
    @LayoutRes
    @Override
    override fun getLayoutRes(): Int {
        return R.layout.bundle_option_checkbox_item
    }

    /**
     * Matches equals, so links with the same id hash the same.
     */
    override fun hashCode(): Int {
        return bundleCheckboxItem.id.hashCode()
    }
}
