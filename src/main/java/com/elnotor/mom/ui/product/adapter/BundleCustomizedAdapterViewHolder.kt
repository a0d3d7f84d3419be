/*
 * Shows a selected bundle option as its title with a trailing colon, followed by the chosen option
 * names, one per line.
 */
package com.elnotor.mom.ui.product.adapter

import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import com.elnotor.mom.R
import com.elnotor.mom.data.model.response.SelectedBundleOptions

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.viewholders.FlexibleViewHolder

class BundleCustomizedAdapterViewHolder(view: View, adapter: FlexibleAdapter<*>) :
    FlexibleViewHolder(view, adapter) {


    fun bindData(
        item: SelectedBundleOptions,
    ) {
        itemView.findViewById<AppCompatTextView>(R.id.tvTitle).text = "${item.title} :"
        var qtyValue = ""
        // Joins the names with newlines and no trailing separator, so names A and B give "A\nB".
        // An empty selected list leaves the text empty.
        for (itemcheck in item.selected) {
            qtyValue = if (qtyValue.isEmpty()) {
                itemcheck.optionName
            } else {
                qtyValue + "\n" + itemcheck.optionName
            }
        }
        itemView.findViewById<AppCompatTextView>(R.id.tvItems).text = qtyValue

    }

}
