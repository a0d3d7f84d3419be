/*
 * Wraps a ProductModel as a FlexibleAdapter item that inflates R.layout.item_product and creates a
 * ProductAdapterViewHolder. On every bind it passes the product, the wishlist callback and its
 * flags to bindData. Identity depends only on the product code, so the adapter treats items with
 * the same code as the same row.
 */
package com.elnotor.mom.ui.search_new.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ralletro.app.ui.search_new.model.ProductModel
import com.elnotor.mom.R
import com.elnotor.mom.data.PrefsKey
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible

/**
 * The default for isGuestUser is read from PrefsKey when the item is built, so existing items do
 * not see a later login change.
 */
class SearchProductAdapterItem(
    val productItem: ProductModel,
    val wishListCallBack: (position: Int, model: ProductModel) -> Unit,
    val isFromWishList: Boolean = false,
    val isFromTopResult: Boolean = false,
    val isGuestUser: Boolean = PrefsKey.isGuestUser
) :
    AbstractFlexibleItem<ProductAdapterViewHolder>() {

    override fun equals(other: Any?): Boolean {
        // Only code is compared, so two items with the same code but a different price or wishlist
        // state are equal.
        return if (other is SearchProductAdapterItem) other.productItem.code == productItem.code else false
    }

    override fun hashCode(): Int {
        // Hashes the same field equals compares, which keeps the two consistent.
        return productItem.code.hashCode()
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_product
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>
    ): ProductAdapterViewHolder {
        return ProductAdapterViewHolder(view, adapter)
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?,
        holder: ProductAdapterViewHolder,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        // Payloads are ignored, so even a partial update rebinds every view in the row.
        holder.bindData(
            productItem,
            wishListCallBack,
            isFromWishList,
            isGuestUser,
            isFromTopResult
        )
    }
}
