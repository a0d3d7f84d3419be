/*
 * Wraps one ReturnDataItems as a FlexibleAdapter item that inflates item_return_new_items and
 * binds it through ShippingViewHolder. The list size is stored so the holder can tell whether this
 * item is last. Equality and hash use only the wrapped item, so the adapter treats two wrappers of
 * equal items as the same entry.
 */
package com.elnotor.mom.ui.myreturn.latest.adapters

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elnotor.mom.R
import com.elnotor.mom.data.model.response.return_items.ReturnDataItems
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible

class ReturnAdapterNewItem(
    private val returnItem: ReturnDataItems,
    private val size: Int
):AbstractFlexibleItem<ShippingViewHolder>() {

    override fun equals(other: Any?): Boolean {
        return other is ReturnAdapterNewItem && other.returnItem == returnItem
    }

    override fun hashCode(): Int {
       return returnItem.hashCode()
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>
    ): ShippingViewHolder {
        return ShippingViewHolder(view,adapter)
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
        holder: ShippingViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // The position and size go together to the holder so it can hide the separator on the last
        // row.
        holder.bindData(returnItem,size,position)
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_return_new_items
    }
}
