/*
 * Describes one list entry for a FlexibleAdapter: it supplies the ramadan_type8_item layout,
 * builds a RamadanHomeType8ViewHolder for the inflated view, and passes its RamadanHomeItem and
 * optional width to that holder on each bind.
 */
package com.elnotor.mom.ui.home.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elnotor.mom.R
import com.elnotor.mom.data.model.response.RamadanHomeItem
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible

class RamadanHomeType8Adapter(
    val productItem: RamadanHomeItem,
    val width: Int?
) : AbstractFlexibleItem<RamadanHomeType8ViewHolder>() {

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
        holder: RamadanHomeType8ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        holder.bindData(productItem, width)
    }

    override fun getLayoutRes(): Int {
        return R.layout.ramadan_type8_item
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>
    ): RamadanHomeType8ViewHolder {
        return RamadanHomeType8ViewHolder(view, adapter)
    }

    /**
     * Entries are matched only on productItem.id, so two entries with the same id but other
     * differing fields compare equal; hashCode uses the same id to stay consistent with this.
     */
    override fun equals(other: Any?): Boolean {
        if (other is RamadanHomeType8Adapter) {
            return other.productItem.id == this.productItem.id
        }
        return false
    }

    override fun hashCode(): Int {
        return productItem.id.hashCode()
    }

}
