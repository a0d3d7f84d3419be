/*
 * Wraps a min-max price pair as a FlexibleAdapter item that inflates item_price and hands the pair
 * to PriceAdapterViewHolder on each bind.
 */
package com.elnotor.mom.ui.product.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elnotor.mom.R
import com.elnotor.mom.ui.model.MinMaxPrice
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible

class PriceAdapterItem(
    val minMaxPrice: MinMaxPrice
) : AbstractFlexibleItem<PriceAdapterViewHolder>() {

    /**
     * Only min and max are compared, so two items with the same range are one entry to the
     * adapter.
     */
    override fun equals(other: Any?): Boolean {
        if (other is PriceAdapterItem) {
            return other.minMaxPrice.max == minMaxPrice.max && other.minMaxPrice.min == minMaxPrice.min
        }
        return false
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_price
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>
    ): PriceAdapterViewHolder {
        return PriceAdapterViewHolder(view, adapter)
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?,
        holder: PriceAdapterViewHolder,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        // Payloads are ignored, so each bind passes the whole range again.
        holder.bindData(minMaxPrice)
    }

    override fun hashCode(): Int {
        // The hash is left to MinMaxPrice's own hashCode.
        return minMaxPrice.hashCode()
    }
}
