/*
 * Wraps one available filter attribute as a list item whose holder draws the attribute row and its
 * nested options. Both listeners are passed to the holder unchanged on every bind: one takes an
 * option and an int, the other takes an int.
 */
package com.elnotor.mom.ui.product.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elnotor.mom.R
import com.elnotor.mom.data.model.response.AvailableFilter
import com.elnotor.mom.data.model.response.Option
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible

class FilterAttributeAdapterItem(
    val attributeItem: AvailableFilter,
    val selectListener: (Option, Int) -> Unit,
    val selectListener2: (Int) -> Unit
) :
    AbstractFlexibleItem<FilterAttributeAdapterViewHolder>() {

    /**
     * Two items are the same entry when their attributeCode matches, so a refreshed filter list
     * with the same codes maps onto the same rows; hashCode uses the same key.
     */
    override fun equals(other: Any?): Boolean {
        return other is FilterAttributeAdapterItem && other.attributeItem.attributeCode == this.attributeItem.attributeCode
    }

    override fun hashCode(): Int {
        return attributeItem.attributeCode.hashCode()
    }

    override fun getLayoutRes(): Int = R.layout.item_filter_attribute

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>
    ): FilterAttributeAdapterViewHolder = FilterAttributeAdapterViewHolder(view, adapter)

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?,
        holder: FilterAttributeAdapterViewHolder,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        // Listeners are handed over again on each bind because the holder may have shown another
        // attribute before.
        holder.bindData(attributeItem, selectListener, selectListener2)
    }

}
