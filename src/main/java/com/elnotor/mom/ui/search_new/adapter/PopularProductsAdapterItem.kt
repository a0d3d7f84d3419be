/*
 * Wraps one ProductModel as a FlexibleAdapter row. It builds a PopularProductsAdapterViewHolder
 * from item_popular_products_search and hands it the whole product on each bind.
 */
package com.elnotor.mom.ui.search_new.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.ralletro.app.ui.search_new.model.ProductModel
import com.elnotor.mom.R

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible

class PopularProductsAdapterItem(val productItem: ProductModel) :
    AbstractFlexibleItem<PopularProductsAdapterViewHolder>() {

    /**
     * Identity rests on the product code alone, and equals and hashCode agree on it. Two items
     * with the same code are equal even if their title or price differ.
     */
    override fun equals(other: Any?): Boolean {
        return other is PopularProductsAdapterItem &&
                other.productItem.code == productItem.code
    }

    override fun getLayoutRes() = R.layout.item_popular_products_search

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>
    ) = PopularProductsAdapterViewHolder(view, adapter)

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?,
        holder: PopularProductsAdapterViewHolder,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        holder.bindData(productItem)
    }

    override fun hashCode(): Int {
        return productItem.code.hashCode()
    }
}
