/*
 * Wraps one Addresse as a FlexibleAdapter list item that inflates adapter_item_address and binds
 * through AddressAdapterViewHolder. Item identity rests on address.id alone, for both equality and
 * hashing.
 */
package com.elnotor.mom.ui.cart.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.elnotor.mom.R
import com.elnotor.mom.data.model.response.Addresse

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible

class AddressAdapterItem(val address: Addresse) : AbstractFlexibleItem<AddressAdapterViewHolder>() {


    /**
     * Only the id is compared, so two items with the same id but a changed city or street count as
     * equal to the adapter.
     */
    override fun equals(other: Any?): Boolean {
        return other is AddressAdapterItem && other.address.id == address.id
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>
    ): AddressAdapterViewHolder {
        return AddressAdapterViewHolder(view, adapter)
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?,
        holder: AddressAdapterViewHolder,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        // Position and payloads are ignored, and every bind rewrites all four fields from the
        // address.
        holder.bindData(address)
    }

    /**
     * Uses the same id as equals, so equal items always share a hash code.
     */
    override fun hashCode(): Int {
        return address.id.hashCode()
    }

    override fun getLayoutRes(): Int {
        return R.layout.adapter_item_address
    }
}
