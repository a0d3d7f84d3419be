/*
 * Wraps one RamadanHomeItem as a FlexibleAdapter item. The item inflates ramadan_type6_item and,
 * on each bind, hands the entry, a click callback and an optional width to
 * RamadanHomeType6ViewHolder.
 */
package com.elnotor.mom.ui.home.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elnotor.mom.R
import com.elnotor.mom.data.model.response.HomeScreenItem
import com.elnotor.mom.data.model.response.RamadanHomeItem
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible

class RamadanHomeType6Adapter(
    val productItem: RamadanHomeItem,
    private val onClickCallBack: (position: Int, item: HomeScreenItem) -> Unit,
    val width: Int?
) :
    AbstractFlexibleItem<RamadanHomeType6ViewHolder>() {

    /**
     * Equality and hashCode both depend only on productItem.id, so two wrappers for the same id
     * compare equal and hash alike whatever their callback or width.
     */
    override fun equals(other: Any?): Boolean {
        if (other is RamadanHomeType6Adapter) {
            return other.productItem.id == productItem.id
        }
        return false
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>
    ): RamadanHomeType6ViewHolder {
        return RamadanHomeType6ViewHolder(view, adapter)
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?,
        holder: RamadanHomeType6ViewHolder,
        position: Int,
        payloads: MutableList<Any?>?
    ) {
        // The adapter, position and payloads are not passed on, so every bind redoes the full
        // setup from the wrapped entry.
        holder.bindData(productItem, onClickCallBack, width)
    }

    override fun hashCode(): Int {
        return productItem.id.hashCode()
    }

    override fun getLayoutRes(): Int {
        return R.layout.ramadan_type6_item
    }

}
