/*
 * Binds one collapsible filter attribute: a header with its title, a count of selected options and
 * a +/- marker, and a nested list of its options. Expansion works as an accordion kept in the
 * package-level isExpanded and expandedPos, which every holder shares; bindData reads them to draw
 * the row, and the header click updates them. Opening a different row is handed to
 * filterExpandSelectListener, while tapping the row that is already recorded toggles it in place.
 */
package com.elnotor.mom.ui.product.product_list_new

import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elnotor.mom.R
import com.elnotor.mom.ui.product.adapter.expandedPos
import com.elnotor.mom.ui.product.adapter.isExpanded
import com.elnotor.mom.utils.convertHtmlToString
import com.elnotor.mom.utils.gone
import com.elnotor.mom.utils.visible
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.common.FlexibleItemDecoration
import eu.davidea.viewholders.FlexibleViewHolder
import net.kibotu.resourceextension.ResourceExtensions

class NewFilterAttributeAdapterViewHolder(view: View, adapter: FlexibleAdapter<*>) :
    FlexibleViewHolder(view, adapter) {

    /**
     * Created once per holder and reused across binds; each bind replaces its contents instead of
     * building a new adapter.
     */
    private val optionsAdapter: FlexibleAdapter<NewFilterOptionAdapterItem> =
        FlexibleAdapter(ArrayList())


    fun bindData(
        item: PropertyModel, isColor: Boolean, isPrint: Boolean,
        priceSelectListener: (data: PropItemModel, adapterPos: Int) -> Unit,
        filterExpandSelectListener: (Int) -> Unit
    ) {


        itemView.findViewById<View>(R.id.progress).gone()
        // A row is drawn open only when the shared flag is set and it is the recorded position, so
        // a single expandedPos allows at most one open row.
        if (isExpanded && expandedPos == adapterPosition) {
            itemView.findViewById<AppCompatTextView>(R.id.tvPlus).text = "-"
            itemView.findViewById<AppCompatTextView>(R.id.tvName).typeface =
                ResourceExtensions.getResFont(R.font.gotham_rounded_medium)
            itemView.findViewById<LinearLayout>(R.id.expansionLayout).visible()
        } else {
            itemView.findViewById<AppCompatTextView>(R.id.tvPlus).text = "+"
            itemView.findViewById<AppCompatTextView>(R.id.tvName).typeface =
                ResourceExtensions.getResFont(R.font.gotham_rounded_book)
            itemView.findViewById<LinearLayout>(R.id.expansionLayout).gone()
        }
        itemView.findViewById<AppCompatTextView>(R.id.tvName).text =
            item.title.convertHtmlToString()
        //currently selected option in list
        val totalSelected = item.propItems.count { option -> option.isSelected }
        // With nothing selected the count is hidden, though its text is still set to "(0)".
        itemView.findViewById<AppCompatTextView>(R.id.tvSelection).visible(totalSelected > 0)
        itemView.findViewById<AppCompatTextView>(R.id.tvSelection).text = "($totalSelected)"

        itemView.findViewById<RecyclerView>(R.id.rvOptions).adapter = optionsAdapter
        itemView.findViewById<RecyclerView>(R.id.rvOptions).layoutManager =
            LinearLayoutManager(itemView.context)

        // The nested RecyclerView survives rebinds, so the divider is added only while none
        // exists; otherwise each bind would stack another divider.
        if (itemView.findViewById<RecyclerView>(R.id.rvOptions).itemDecorationCount == 0) {
            itemView.findViewById<RecyclerView>(R.id.rvOptions)
                .addItemDecoration(FlexibleItemDecoration(itemView.context).withDefaultDivider())
        }

        // Every PropItemModel is wrapped in a fresh NewFilterOptionAdapterItem carrying the same
        // flags and price callback.
        optionsAdapter.updateDataSet(item.propItems.map { data ->
            NewFilterOptionAdapterItem(
                isColor, isPrint,
                data, priceSelectListener = priceSelectListener
            )
        })


        itemView.findViewById<LinearLayout>(R.id.expandedHeader).setOnClickListener {
            /*
                only one option at one time is expand
                this is same like accordion
            */
            var isExpandSelecting = false
            //check if user selecting same option or new one
            if (expandedPos != -1 && expandedPos != adapterPosition) {
                // Another row is open: the listener receives this position before the shared state
                // changes, then isExpanded is cleared and expandedPos moves here, and the flip at
                // the end sets isExpanded back to true. This row's views are not changed here;
                // they change when bindData runs again.
                isExpandSelecting = true
                filterExpandSelectListener.invoke(adapterPosition)
                //collapse option
                isExpanded = false
                //setting new pos as selected one
                expandedPos = adapterPosition
            } else {
                // Nothing is open yet (-1), or this is the same row, so it toggles in place.
                // Starting from expandedPos -1 and isExpanded false, a tap at position 3 sets them
                // to 3 and true and shows "-"; a second tap gives false and "+", and expandedPos
                // stays 3.
                expandedPos = adapterPosition
                //collapse and expand if user interested to re-expand
                isExpanded = !isExpanded
                if (isExpanded) {
                    itemView.findViewById<AppCompatTextView>(R.id.tvPlus).text = "-"
                    itemView.findViewById<AppCompatTextView>(R.id.tvName).typeface =
                        ResourceExtensions.getResFont(R.font.gotham_rounded_medium)
                    itemView.findViewById<LinearLayout>(R.id.expansionLayout).visible()
                } else {
                    itemView.findViewById<AppCompatTextView>(R.id.tvPlus).text = "+"
                    itemView.findViewById<AppCompatTextView>(R.id.tvName).typeface =
                        ResourceExtensions.getResFont(R.font.gotham_rounded_book)
                    itemView.findViewById<LinearLayout>(R.id.expansionLayout).gone()
                }
            }
            // This is set only on the switch path, where it turns the false written above into
            // true for the newly chosen row.
            if (isExpandSelecting) {
                isExpanded = !isExpanded
            }
        }

    }

}
