/*
 * Represents one popular search term as a FlexibleAdapter row. It inflates item_popular_search and
 * hands the term to PopularAdapterViewHolder on each bind.
 */
package com.elnotor.mom.ui.search

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elnotor.mom.R
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible

class PopularAdapterItem(val string: String) :
    AbstractFlexibleItem<PopularAdapterViewHolder>() {

    /**
     * Equality and hashCode both rest only on the term text, so two items with the same string
     * count as the same row for the adapter.
     */
    override fun equals(other: Any?): Boolean {
        return other is PopularAdapterItem && other.string == string
    }


    override fun createViewHolder(
        view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>
    ): PopularAdapterViewHolder {
        return PopularAdapterViewHolder(view, adapter)
    }


    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?,
        holder: PopularAdapterViewHolder,
        position: Int,
        payloads: MutableList<Any>?
    ) {


        holder.bindData(string)

    }

    override fun getLayoutRes(): Int {
        return R.layout.item_popular_search
    }

    override fun hashCode(): Int {
        return string.hashCode()
    }


}
