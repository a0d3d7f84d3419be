/*
 * Wraps one keyword and category pair as a FlexibleAdapter row. The adapter builds a
 * PopularCategoriesAdapterViewHolder from item_popular_categories_search, and each bind passes
 * keyword, category and the history flag to it.
 */
package com.elnotor.mom.ui.search_new.adapter

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.elnotor.mom.R

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible

class PopularCategoriesAdapterItem(val keyword: String,
                                   val category: String, val categoryId: String,
                                   private val isHistory: Boolean) :
    AbstractFlexibleItem<PopularCategoriesAdapterViewHolder>() {

    /**
     * Equality and hashCode use only category. Two items with the same category but a different
     * keyword, categoryId or history flag therefore count as equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is PopularCategoriesAdapterItem &&
                other.category == category
    }

    override fun getLayoutRes() = R.layout.item_popular_categories_search

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>
    ) = PopularCategoriesAdapterViewHolder(view, adapter)

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?,
        holder: PopularCategoriesAdapterViewHolder,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        // categoryId is not passed to the holder.
        holder.bindData(keyword, category, isHistory)
    }

    override fun hashCode(): Int {
        return category.hashCode()
    }
}
