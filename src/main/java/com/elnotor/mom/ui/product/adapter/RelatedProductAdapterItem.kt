/*
 * Wraps a RelatedItem as a FlexibleAdapter list item that inflates item_related_product and passes
 * binding to RelatedProductAdapterViewHolder, along with the wishlist callback and two flags.
 * Equality and hash use only the product id, so the adapter treats two items for the same product
 * as one even if their other fields differ. isGuestUser defaults to PrefsKey.isGuestUser read once
 * at construction, so an item keeps that value after the preference changes.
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

class RelatedProductAdapterItem(
    val productItem: RelatedItem,
    val wishListCallBack: (Int,RelatedItem) -> Unit,
    val isFromAdvancedSearch: Boolean = false,
    val isGuestUser: Boolean = PrefsKey.isGuestUser

) :
    AbstractFlexibleItem<RelatedProductAdapterViewHolder>() {

    /**
     * Only another RelatedProductAdapterItem can be equal, so a small item with the same id is
     * not.
     */
    override fun equals(other: Any?): Boolean {
        if (other is RelatedProductAdapterItem) {
            return other.productItem.id == this.productItem.id
        }
        return false
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>
    ): RelatedProductAdapterViewHolder {
        return RelatedProductAdapterViewHolder(view, adapter)
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
        holder: RelatedProductAdapterViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // payloads are ignored, so every bind, partial or full, redraws the whole card.
        holder.bindData(productItem, wishListCallBack,isGuestUser,isFromAdvancedSearch)
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_related_product
    }

    /**
     * Hashes the same id that equals compares, keeping the two consistent.
     */
    override fun hashCode(): Int {
        return productItem.id.hashCode()
    }
}
