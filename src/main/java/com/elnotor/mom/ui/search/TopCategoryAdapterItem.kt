/*
 * Row item for a top-category list in a FlexibleAdapter; it inflates item_top_category and hands
 * its name and type to TopCategoryAdapterViewHolder when bound.
 */
package com.elnotor.mom.ui.search

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elnotor.mom.R
import com.elnotor.mom.utils.MediaType
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible

class TopCategoryAdapterItem(

    val name: String,
    val itemId: String,
    val type: MediaType
) :
    AbstractFlexibleItem<TopCategoryAdapterViewHolder>() {

    /**
     * Two items match when name and type agree; itemId is ignored, so items that differ only in id
     * count as the same.
     */
    override fun equals(other: Any?): Boolean {
        if (other is TopCategoryAdapterItem) {
            if ((other.name == this.name) && other.type == this.type) {
                return true
            }
        }
        return false
    }

    override fun getLayoutRes() = R.layout.item_top_category


    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>
    ): TopCategoryAdapterViewHolder {
        return TopCategoryAdapterViewHolder(view, adapter)
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?,
        holder: TopCategoryAdapterViewHolder,
        position: Int,
        payloads: MutableList<Any?>?
    ) {
        holder.bindData(this.name, this.type)
    }

    /**
     * Hashes the name alone, which keeps equal items, since they always share a name, on equal
     * hash codes.
     */
    override fun hashCode(): Int {
        return name.hashCode()
    }
}
