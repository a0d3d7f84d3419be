/*
 * Wraps one possibly null ProductItem as a FlexibleAdapter item. On each bind it passes the
 * product, wishlist callback, guest flag, width and recycler to
 * NewProductAdapterViewHolder.bindData. Items with the same product id count as the same entry.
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

class NewProductsAdapterItem(
    val productItem: ProductItem?,
    val wishListCallBack: (
        position: Int,
        productItem: ProductItem,
        recycler: RecyclerView?
    ) -> Unit,
    val width: Int?,
    val isGuestUser: Boolean = PrefsKey.isGuestUser,
    val recyclerview: RecyclerView?
) :
    AbstractFlexibleItem<NewProductAdapterViewHolder>() {

    /**
     * Two items whose products are both null, or whose ids are both null, also count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other is NewProductsAdapterItem) {
            return other.productItem?.id == productItem?.id
        }
        return false
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_related_product_home
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
    ): NewProductAdapterViewHolder {
        return NewProductAdapterViewHolder(view, adapter)
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?,
        holder: NewProductAdapterViewHolder,
        position: Int,
        payloads: MutableList<Any>?,
    ) {
        // Payloads are ignored, so every bind redraws the whole card.
        holder.bindData(productItem, wishListCallBack, isGuestUser, width, recyclerview)
    }

    override fun hashCode(): Int {
        // Matches equals: the same id gives the same hash, and a missing product or id hashes to
        // 0.
        return productItem?.id?.hashCode() ?: 0
    }
}
