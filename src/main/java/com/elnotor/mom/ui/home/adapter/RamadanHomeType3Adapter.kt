/*
 * Wraps a whole list of RamadanHomeItem entries as one flexible-adapter item inflated from
 * ramadan_type3_item. On every bind, the list is handed to the holder's bindData.
 */
package com.elnotor.mom.ui.home.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elnotor.mom.R
import com.elnotor.mom.data.model.response.RamadanHomeItem
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible

class RamadanHomeType3Adapter(
    val item: List<RamadanHomeItem>, val width: Int
) :
    AbstractFlexibleItem<RamadanHomeType3AdapterViewHolder>() {
    /**
     * Equality compares list contents, so two instances with equal lists count as the same item
     * whatever their width. hashCode uses the same list, which keeps the two consistent.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is RamadanHomeType3Adapter) {
            other.item == item
        } else false
    }

    override fun hashCode(): Int {
        return item.hashCode()
    }

    override fun getLayoutRes(): Int {
        return R.layout.ramadan_type3_item
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>
    ): RamadanHomeType3AdapterViewHolder {
        return RamadanHomeType3AdapterViewHolder(view, adapter)
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
        holder: RamadanHomeType3AdapterViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        holder.bindData(item)
    }

}
