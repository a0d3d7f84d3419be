/*
 * Wraps one pair of a string key and a list of ShippingAssignmentItems as a FlexibleAdapter row
 * that inflates shipping_list_item and creates a ShippingViewHolder for it. On bind it picks a
 * single item from the list and passes it to the holder's bindData, so each pair is shown as one
 * row. Equality and hashing both come from the whole pair.
 */
package com.elnotor.mom.ui.profile.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.elnotor.mom.R
import com.elnotor.mom.data.model.response.ShippingAssignmentItems

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible

import kotlin.Pair

class ShippingAdapterItem(val cartItem: Pair<String, List<ShippingAssignmentItems>?>) :
    AbstractFlexibleItem<ShippingViewHolder>() {

    override fun equals(other: Any?): Boolean {
        return other is ShippingAdapterItem && other.cartItem == cartItem
    }

    override fun getLayoutRes(): Int {
        return R.layout.shipping_list_item
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
    ): ShippingViewHolder {
        return ShippingViewHolder(view, adapter)
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?,
        holder: ShippingViewHolder,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        // Prefer the parent item (one without a parentItemId), else fall back to the first item
        val parentData = this.cartItem.second?.find {
            it.parentItemId.isNullOrEmpty()
        } ?: this.cartItem.second?.get(0)
        // Precondition: the list must be non-null and non-empty, because an empty list makes
        // get(0) throw and a null list leaves parentData null for the !! assertion.
        holder.bindData(parentData!!)
    }

    override fun hashCode(): Int {
        return cartItem.hashCode()
    }


}
