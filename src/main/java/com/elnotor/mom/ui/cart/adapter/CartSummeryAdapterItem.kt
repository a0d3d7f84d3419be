/*
 * Wraps one cart line item as a FlexibleAdapter item for the cart summary list. It inflates
 * cart_summery_list_item and delegates binding to CartSummeryAdapterViewHolder.
 */
package com.elnotor.mom.ui.cart.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elnotor.mom.R
import com.elnotor.mom.data.model.response.CartTotalItem
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible

class CartSummeryAdapterItem(val cartItem: CartTotalItem) : AbstractFlexibleItem<CartSummeryAdapterViewHolder>() {


    /**
     * Identity is the cart itemId alone, so the adapter treats two wrappers of the same line as
     * one item even if their quantity or price differ; hashCode follows the same rule.
     */
    override fun equals(other: Any?): Boolean {
        if (other is CartSummeryAdapterItem) {
            return other.cartItem.itemId==this.cartItem.itemId
        }
        return false
    }


    override fun createViewHolder(
        view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>
    ): CartSummeryAdapterViewHolder {
        return CartSummeryAdapterViewHolder(view, adapter)
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?,
        holder: CartSummeryAdapterViewHolder,
        position: Int,
        payloads: MutableList<Any>?) {
        // Payloads are ignored, so every bind redraws the whole row.
        holder.bindData(cartItem)
    }

    override fun hashCode(): Int {
        return cartItem.itemId.hashCode()
    }

    override fun getLayoutRes(): Int = R.layout.cart_summery_list_item

}
