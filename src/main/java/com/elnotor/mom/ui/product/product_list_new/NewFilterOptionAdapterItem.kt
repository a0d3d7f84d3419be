/*
 * Wraps one filter option in a FlexibleAdapter item that inflates the option row layout and hands
 * binding to NewFilterOptionAdapterViewHolder, passing along the colour and print flags and both
 * selection callbacks. Equality depends on the option's id and selection state, so the adapter
 * treats a toggled option as a different item.
 */
package com.elnotor.mom.ui.product.product_list_new

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elnotor.mom.R
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible

class NewFilterOptionAdapterItem(
    private val isColor: Boolean = false,
    private val isPrint: Boolean = false,
    val value: PropItemModel? = null,
    val selectCallBack: ((PropItemModel, Int) -> Unit?)? = null,
    val priceSelectListener: ((PropItemModel, Int) -> Unit)
) :
    AbstractFlexibleItem<NewFilterOptionAdapterViewHolder>() {

    /**
     * Two items are equal when their values share id and isSelected; two null values also compare
     * equal, and an object of any other type never does.
     */
    override fun equals(other: Any?): Boolean {
        if (other is NewFilterOptionAdapterItem) {
            val inItm = other.value
            return inItm?.id == this.value?.id && inItm?.isSelected == this.value?.isSelected
        }
        return false
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_filter_option
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>
    ): NewFilterOptionAdapterViewHolder {
        return NewFilterOptionAdapterViewHolder(view, adapter)
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
        holder: NewFilterOptionAdapterViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        // Nothing is bound when value is null.
        value?.let {
            holder.bindData(
                isColor, isPrint, it, selectCallBack, priceSelectListener
            )
        }
    }

    override fun hashCode(): Int {
        return value.hashCode()
    }
}
