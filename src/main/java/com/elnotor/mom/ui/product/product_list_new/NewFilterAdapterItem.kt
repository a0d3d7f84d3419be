/*
 * Adapter item for one filter attribute row: it supplies the item_filter_attribute layout, creates
 * NewFilterAttributeAdapterViewHolder, and on each bind hands the PropertyModel, the color and
 * print flags and both callbacks to the holder's bindData.
 */
package com.elnotor.mom.ui.product.product_list_new

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elnotor.mom.R
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible

class NewFilterAdapterItem(
    val item: PropertyModel,
    val isColor: Boolean,
    val isPrint: Boolean,
    val priceSelectListener: (data: PropItemModel, adapterPos: Int) -> Unit,
    val filterExpandSelectListener: (Int) -> Unit
) :
    AbstractFlexibleItem<NewFilterAttributeAdapterViewHolder>() {

    /**
     * Two items are equal when their PropertyModel ids match, whatever the flags or callbacks, so
     * the adapter treats a rebuilt item with the same id as the same row.
     */
    override fun equals(other: Any?): Boolean {
        if (other is NewFilterAdapterItem) {
            val inItem: NewFilterAdapterItem = other
            return this.item.id == inItem.item.id
        }
        return false
    }


    override fun getLayoutRes(): Int {
        return R.layout.item_filter_attribute
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder?>?>
    ): NewFilterAttributeAdapterViewHolder {
        return NewFilterAttributeAdapterViewHolder(
            view,
            adapter
        )
    }

    /**
     * Payloads are ignored, so every bind redraws the whole row.
     */
    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder?>?>,
        holder: NewFilterAttributeAdapterViewHolder,
        position: Int,
        payloads: MutableList<Any?>?
    ) {
        holder.bindData(
            item, isColor, isPrint,
            priceSelectListener,
            filterExpandSelectListener
        )
    }

    /**
     * Hashes the same id that equals compares, so equal items always have equal hash codes.
     */
    override fun hashCode(): Int {
        return item.id.hashCode()
    }
}
