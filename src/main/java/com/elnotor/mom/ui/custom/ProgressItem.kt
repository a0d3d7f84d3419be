/*
 * Provides a FlexibleAdapter row built from item_progress, with a view holder that carries no data
 * and a bind step that sets nothing. equals treats every ProgressItem as equal and hashCode uses
 * the class alone, so the adapter sees any two instances as the same item, whichever one was
 * added.
 */
package com.elnotor.mom.ui.custom

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elnotor.mom.R
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

/**
 * The row shown at the end of a list while its next page loads.
 */
class ProgressItem : AbstractFlexibleItem<ProgressItem.ProgressViewHolder>() {

    override fun getLayoutRes(): Int = R.layout.item_progress

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>
    ): ProgressViewHolder = ProgressViewHolder(view, adapter)

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?,
        holder: ProgressViewHolder,
        position: Int,
        payloads: MutableList<Any>?
    ) {
    }

    override fun equals(other: Any?): Boolean = other is ProgressItem

    override fun hashCode(): Int = javaClass.hashCode()

    class ProgressViewHolder(view: View, adapter: FlexibleAdapter<*>) : FlexibleViewHolder(view, adapter)
}
