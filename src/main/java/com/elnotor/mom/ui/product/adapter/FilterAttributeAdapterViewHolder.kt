/*
 * Draws one filter attribute row: a header with the name, a selected-option count and a +/-
 * marker, plus an expandable panel that lists the options in a nested list. Expansion depends on
 * the shared isExpanded flag and the expandedPos index, which this holder reads at bind time and
 * changes when the header is clicked. Each holder keeps a single options adapter and replaces its
 * data on every bind, so the option rows follow whichever attribute is bound. Taps on an option go
 * to selectListener, and a header click while another row is open goes to selectListener2.
 */
package com.elnotor.mom.ui.product.adapter

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.elnotor.mom.R
import com.elnotor.mom.data.model.response.AvailableFilter
import com.elnotor.mom.data.model.response.Option
import com.elnotor.mom.utils.convertHtmlToString
import com.elnotor.mom.utils.gone
import com.elnotor.mom.utils.visible
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.common.FlexibleItemDecoration
import eu.davidea.viewholders.FlexibleViewHolder
import kotlinx.android.synthetic.main.item_filter_attribute.view.*
import net.kibotu.resourceextension.resFont

class FilterAttributeAdapterViewHolder(view: View, adapter: FlexibleAdapter<*>) :
    FlexibleViewHolder(view, adapter) {

    var opList: List<Option> = ArrayList()
    private val optionsAdapter = FlexibleAdapter(ArrayList<FilterOptionAdapterItem>())
    fun bindData(
        attributeItem: AvailableFilter, selectListener: (Option, Int) -> Unit,
        selectListener2: (Int) -> Unit
    ) {

        itemView.apply {
            progress.gone()

            // A row is drawn expanded only when the flag is set and expandedPos equals its own
            // position, so at most one row appears open after a rebind.
            if (isExpanded && expandedPos == adapterPosition) {
                tvPlus.text = "-"
                tvName.typeface = R.font.gotham_rounded_medium.resFont
                expansionLayout.visible()
            } else {
                tvPlus.text = "+"
                tvName.typeface = R.font.gotham_rounded_book.resFont
                expansionLayout.gone()
            }

            tvName.text = attributeItem.name.convertHtmlToString()

            // For example, three options with two checked show "(2)", and with none checked the
            // count label is hidden.
            val selectedCount = attributeItem.options.count { it.isChecked }
            tvSelection.visible(selectedCount > 0)
            tvSelection.text = "($selectedCount)"

            rvOptions.adapter = optionsAdapter
            rvOptions.layoutManager = LinearLayoutManager(context)

            // Because the holder is recycled, the divider is added only once instead of piling up
            // on every bind.
            if (rvOptions.itemDecorationCount == 0) {
                rvOptions.addItemDecoration(FlexibleItemDecoration(context).withDefaultDivider())
            }

            // The colour flag is true only for mom_color and the print flag only for mom_print;
            // option taps are routed to selectListener.
            optionsAdapter.updateDataSet(attributeItem.options.map {
                FilterOptionAdapterItem(
                    it,
                    attributeItem.attributeCode == "mom_color",
                    attributeItem.attributeCode == "mom_print",
                    selectCallBack2 = selectListener
                )
            })


            expandedHeader.setOnClickListener {
                // Example: row 2 is open and row 5 is clicked. selectListener2(5) runs,
                // expandedPos becomes 5, and isExpanded ends up true after the flip below, but
                // this row's views change only on a later bind. If no row is open (-1) or this row
                // is the open one, the flag toggles and the views update at once.
                var shouldNotToggle = false
                // Another row is open: hand over to the listener and make this row the expanded one
                if (expandedPos != -1 && expandedPos != adapterPosition) {
                    shouldNotToggle = true
                    selectListener2.invoke(adapterPosition)
                    isExpanded = false
                    expandedPos = adapterPosition
                } else {
                    expandedPos = adapterPosition
                    isExpanded = !isExpanded
                    if (isExpanded) {
                        tvPlus.text = "-"
                        tvName.typeface = R.font.gotham_rounded_medium.resFont
                        expansionLayout.visible()
                    } else {
                        tvPlus.text = "+"
                        tvName.typeface = R.font.gotham_rounded_book.resFont
                        expansionLayout.gone()
                    }
                }

                if (shouldNotToggle) {
                    isExpanded = !isExpanded
                }
            }

        }
    }

}
