/*
 * Wraps a RelatedItem as a compact FlexibleAdapter list item that inflates
 * item_related_product_small and passes binding to RelatedProductSmallAdapterViewHolder, along
 * with the wishlist callback and two flags. Equality and hash use only the product id, so two
 * items for the same product count as one in the adapter. isGuestUser defaults to
 * PrefsKey.isGuestUser, read once when the item is built. isFromAdvancedSearch is private and read
 * only when binding.
 */
package com.elnotor.mom.ui.product.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elnotor.mom.R
import com.elnotor.mom.data.PrefsKey
import com.elnotor.mom.data.model.response.RelatedItem
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible

class RelatedProductAdapterItemSmall(
    val productItem: RelatedItem,
    val wishListCallBack: (Int,RelatedItem) -> Unit,
    private val isFromAdvancedSearch: Boolean = false,
    val isGuestUser: Boolean = PrefsKey.isGuestUser,
) : AbstractFlexibleItem<RelatedProductSmallAdapterViewHolder>() {
    /**
     * Only another small item can be equal, so a RelatedProductAdapterItem with the same id is
     * not.
     */
    override fun equals(other: Any?): Boolean {
        if (other is RelatedProductAdapterItemSmall) {
            return other.productItem.id == this.productItem.id
        }
        return false
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>
    ): RelatedProductSmallAdapterViewHolder {
        return RelatedProductSmallAdapterViewHolder(view, adapter)
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
        holder: RelatedProductSmallAdapterViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // payloads are ignored, so every bind, partial or full, redraws the whole card.
        holder.bindData(productItem,wishListCallBack,isGuestUser,isFromAdvancedSearch)
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_related_product_small
    }

    /**
     * Hashes the same id that equals compares, keeping the two consistent.
     */
    override fun hashCode(): Int {
        return productItem.id.hashCode()
    }
}
