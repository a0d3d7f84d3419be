/*
 * Wraps a ProductItem and its wish-list callback as a FlexibleAdapter item. It inflates
 * item_wish_list, creates a WishListAdapterViewHolder, and passes the product and callback to that
 * holder on every bind.
 */
package com.elnotor.mom.ui.product.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elnotor.mom.R
import com.elnotor.mom.data.model.response.ProductItem
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible

class WishListAdapterItem(
    val productItem: ProductItem,
    val wishListCallBack: (Int, ProductItem) -> Unit
) : AbstractFlexibleItem<WishListAdapterViewHolder>() {
    /**
     * Two items are equal when their products share the same id, even if their other fields
     * differ.
     */
    override fun equals(other: Any?): Boolean {
        return other is WishListAdapterItem && other.productItem.id == productItem.id
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_wish_list
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>
    ): WishListAdapterViewHolder {
        return WishListAdapterViewHolder(view, adapter)
    }

    /**
     * payloads are never read, so every bind, including a partial update, rebinds the whole row.
     */
    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?,
        holder: WishListAdapterViewHolder,
        position: Int,
        payloads: MutableList<Any?>?
    ) {
        holder.bindData(productItem, wishListCallBack)
    }

    /**
     * Only the id is hashed, which keeps hashCode consistent with equals.
     */
    override fun hashCode(): Int {
        return productItem.id.hashCode()
    }
}
