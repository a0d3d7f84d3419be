/*
 * Wraps one SelectedBundleOptions as a FlexibleAdapter row. The library inflates
 * bundle_customized_item through getLayoutRes, builds a BundleCustomizedAdapterViewHolder in
 * createViewHolder, and bindViewHolder hands the wrapped item to that holder's bindData. Rows
 * count as equal when their optionId matches, and hashCode returns that same id, so the two agree.
 */
package com.elnotor.mom.ui.product.adapter

import android.view.View

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import com.elnotor.mom.R
import com.elnotor.mom.data.model.response.SelectedBundleOptions

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible

@Suppress("UNUSED_ANONYMOUS_PARAMETER")
class BundleCustomizedAdapter(val item: SelectedBundleOptions) :
    AbstractFlexibleItem<BundleCustomizedAdapterViewHolder>() {


    /**
     * Identity rests on optionId alone, so two rows wrapping different objects with the same
     * optionId compare equal even if their other fields differ.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is BundleCustomizedAdapter) {
            other.item.optionId == item.optionId
        } else {
            false
        }
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>
    ): BundleCustomizedAdapterViewHolder {
        return BundleCustomizedAdapterViewHolder(view, adapter)
    }

    /**
     * Position and payloads are ignored, so every bind redraws the whole item.
     */
    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?,
        holder: BundleCustomizedAdapterViewHolder,
        position: Int,
        payloads: MutableList<Any?>?,
    ) {
        holder.bindData(
            item
        )
    }


    /**
     * Returns the layout resource of this Item. This will be used by
     * [createViewHolder] to inflate layout.
     */
    @LayoutRes
    @Override
    override fun getLayoutRes(): Int {
        return R.layout.bundle_customized_item
    }

    /**
     * Uses the Int optionId directly as the hash, which keeps it in step with equals.
     */
    override fun hashCode(): Int {
        return item.optionId
    }
}
