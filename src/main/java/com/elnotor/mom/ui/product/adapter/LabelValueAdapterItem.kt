/*
 * Wraps a header and value pair as a FlexibleAdapter item that inflates item_label_view and binds
 * through HeaderLabelAdapterViewHolder.bindData.
 */
package com.elnotor.mom.ui.product.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elnotor.mom.R
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible

class LabelValueAdapterItem(val header: String, val value: String) :
    AbstractFlexibleItem<HeaderLabelAdapterViewHolder>() {
    /**
     * Two items are equal only when both header and value match.
     */
    override fun equals(other: Any?): Boolean {
        if (other is LabelValueAdapterItem) {
            if (other.header == header && other.value == value)
                return true
        }
        return false
    }

    override fun getLayoutRes(): Int = R.layout.item_label_view

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?
    ): HeaderLabelAdapterViewHolder {
        // Asserts the adapter is non-null, so creating a holder without one throws.
        return HeaderLabelAdapterViewHolder(view, adapter!!)
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?,
        holder: HeaderLabelAdapterViewHolder,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        holder.bindData(header, value)
    }

    /**
     * Hashing the header alone stays consistent with equals, since equal items share a header;
     * rows with the same header but different values simply share a hash.
     */
    override fun hashCode(): Int {
        return header.hashCode()
    }

}
