/*
 * Wraps one cart line, a CartTotalItem, as a FlexibleAdapter row that uses the item_cart layout
 * and takes its identity from itemId. Creating and binding the view are handed to
 * CartAdapterViewHolder, which receives the item together with the delete and quantity callbacks
 * on every bind.
 */
package com.elnotor.mom.ui.cart.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.elnotor.mom.R
import com.elnotor.mom.data.model.response.CartTotalItem

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible

class CartAdapterItem(
    val cartItem: CartTotalItem,
    private val deleteCallBack: (item: CartTotalItem) -> Unit,
    private val qtyClickCallBack: (item: CartTotalItem) -> Unit
) : AbstractFlexibleItem<CartAdapterViewHolder>() {

    /**
     * Rows are equal when their cart items share an itemId, regardless of the item's other fields.
     * hashCode uses the same id, so the two methods agree.
     */
    override fun equals(other: Any?): Boolean {
        if (other is CartAdapterItem) {
            return other.cartItem.itemId == cartItem.itemId
        }
        return false
    }

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>): CartAdapterViewHolder {
        return CartAdapterViewHolder(view, adapter)
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?,
        holder: CartAdapterViewHolder,
        position: Int,
        payloads: MutableList<Any?>?
    ) {
        // The callbacks are passed on each bind, so a recycled holder acts on the cart item it
        // currently shows.
        holder.bindData(cartItem, deleteCallBack, qtyClickCallBack)
    }

    override fun hashCode(): Int {
        return cartItem.itemId.hashCode()
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_cart
    }
}
