/*
 * Adapter item for FlexibleAdapter that carries either an Option or a Value with its ReturnItems.
 * It inflates item_filter_product into a FilterOptionAdapterViewHolder and routes binding to the
 * matching bindData overload.
 */
package com.elnotor.mom.ui.profile.return_items_new

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elnotor.mom.R
import com.elnotor.mom.data.model.response.Option
import com.elnotor.mom.data.model.response.Value
import com.elnotor.mom.data.model.response.return_items.ReturnItems
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible

class FilterProductAdapterItem(
    val option: Option? = null,
    private val isColor: Boolean = false,
    private val isPrint: Boolean = false,
    val value: Value? = null,
    val item: ReturnItems? = null,
    val selectCallBack: ((Value, Int) -> Unit)? = null
) :
    AbstractFlexibleItem<FilterOptionAdapterViewHolder>() {
    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>
    ): FilterOptionAdapterViewHolder {
        return FilterOptionAdapterViewHolder(view, adapter)
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_filter_product
    }

    /**
     * Only option feeds the hash, so every row without an option hashes to 0 and is told apart by
     * equals alone.
     */
    override fun hashCode() = option?.hashCode() ?: 0

    override fun equals(other: Any?): Boolean {
        return if (other is FilterProductAdapterItem) {
            // Checked state is part of equality, so two rows with the same valueIndex and label
            // count as different when only one is checked. Two rows whose value and option are
            // both null are equal.
            other.value?.valueIndex == value?.valueIndex
                    && other.value?.isChecked == value?.isChecked
                    && other.option?.label == option?.label
        } else false
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?,
        holder: FilterOptionAdapterViewHolder,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        // When option, value and item are all set, both overloads run in this order, and the
        // product binding writes the title last.
        option?.let {
            holder.bindData(it, isColor, isPrint)
        }

        // The product binding needs both value and item; a value without an item binds nothing
        // here.
        value?.let {
            item?.let { itemReturn ->
                holder.bindData(
                    it,
                    itemReturn,
                    selectCallBack,
                    isColor,
                    isPrint,
                    position
                )
            }
        }
    }
}
