/*
 * Wraps one HomeScreenItem and a width as a FlexibleAdapter item that inflates category_list_item
 * and hands both values to HomeCategoryAdapterViewHolder.bindData on every bind.
 */
package com.elnotor.mom.ui.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elnotor.mom.R
import com.elnotor.mom.data.model.response.HomeScreenItem
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible

class HomeCategoryAdapterItem(val homeScreenItem: HomeScreenItem, val width: Int) : AbstractFlexibleItem<HomeCategoryAdapterViewHolder>() {
    /**
     * Equality rests only on label, so items with the same label but different content or width
     * are treated as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other is HomeCategoryAdapterItem) {
            return other.homeScreenItem.label == homeScreenItem.label
        }
        return false
    }

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>): HomeCategoryAdapterViewHolder {
        return HomeCategoryAdapterViewHolder(view, adapter)
    }

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?, holder: HomeCategoryAdapterViewHolder, position: Int, payloads: MutableList<Any>?) {
        holder.bindData(homeScreenItem, width)
    }

    /**
     * Hashing the label matches equals, which keeps equal items in the same hash bucket.
     */
    override fun hashCode(): Int {
        return homeScreenItem.label.hashCode()
    }

    override fun getLayoutRes(): Int {
        return R.layout.category_list_item
    }
}
