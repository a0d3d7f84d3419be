/*
 * Wraps a ProductItem as a FlexibleAdapter item that inflates item_product and passes the product,
 * wish-list callback and flags to ProductAdapterViewHolder on every bind. Identity rests on the
 * product id alone. Two items for the same product therefore compare equal even if their callbacks
 * or flags differ.
 */
package com.elnotor.mom.ui.product.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elnotor.mom.R
import com.elnotor.mom.data.PrefsKey
import com.elnotor.mom.data.model.response.ProductItem
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible

/**
 * isGuestUser defaults to PrefsKey.isGuestUser as read when each item is built. Items created
 * earlier keep the value they captured.
 */
class ProductAdapterItem(val productItem: ProductItem, val wishListCallBack: (status: Int, prodItem: ProductItem) -> Unit, val isFromWishList: Boolean = false,
                         val isGuestUser:Boolean=PrefsKey.isGuestUser
) : AbstractFlexibleItem<ProductAdapterViewHolder>() {

    override fun equals(other: Any?): Boolean =
            other is ProductAdapterItem && other.productItem.id == productItem.id

    override fun getLayoutRes(): Int {
        return R.layout.item_product
    }

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>): ProductAdapterViewHolder {
        return ProductAdapterViewHolder(view, adapter)
    }

    /**
     * Payloads are ignored, so partial updates also rebind everything.
     */
    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?, holder: ProductAdapterViewHolder, position: Int, payloads: MutableList<Any?>?) {
        holder.bindData(productItem, wishListCallBack, isFromWishList, isGuestUser)
    }

    /**
     * Uses the same id as equals, which keeps equal items in the same hash bucket.
     */
    override fun hashCode(): Int {
        return productItem.id.hashCode()
    }
}
