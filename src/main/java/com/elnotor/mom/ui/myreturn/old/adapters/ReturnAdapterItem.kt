/*
 * Wraps one returned item as a FlexibleAdapter entry that uses the item_return_items layout.
 * FlexibleAdapter creates a ShippingViewHolder for that layout and, on each bind, passes it the
 * wrapped item, the size given to the constructor and the row position. Equality and hash code
 * come only from the wrapped item.
 */
package com.elnotor.mom.ui.myreturn.old.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elnotor.mom.R
import com.elnotor.mom.data.model.response.return_items.ReturnDataItems
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible

class ReturnAdapterItem(
    private val returnItem: ReturnDataItems,
    private val size: Int
) : AbstractFlexibleItem<ShippingViewHolder>() {

    /**
     * Two wrappers with equal items but different size values count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other is ReturnAdapterItem) {
            return returnItem == other.returnItem
        }
        return false
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>
    ): ShippingViewHolder {
        return ShippingViewHolder(view, adapter)
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?,
        holder: ShippingViewHolder,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        // Binding uses no payloads, so a partial update still rebinds the whole row.
        holder.bindData(returnItem, size, position)
    }

    override fun hashCode(): Int {
        return returnItem.hashCode()
    }

    /**
     * This layout is what FlexibleAdapter inflates and passes to createViewHolder.
     */
    override fun getLayoutRes(): Int {
        return R.layout.item_return_items
    }
}
