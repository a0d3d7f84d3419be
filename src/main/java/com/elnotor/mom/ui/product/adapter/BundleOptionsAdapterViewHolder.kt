/*
 * Renders one bundle option group according to its type string. For checkbox, multi and radio, it
 * fills a nested RecyclerView with one BundleOptionsCheckboxAdapter row per product link. For
 * select, it shows a dropdown row that opens the dropdown screen with the whole group. The title,
 * required marker and validation error are set first. The quantity block is hidden before the type
 * is checked, so only a radio group can show it again.
 */
package com.elnotor.mom.ui.product.adapter

import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.elnotor.mom.R
import com.elnotor.mom.data.model.response.BundleProductOptions
import com.elnotor.mom.data.model.response.BundleProductOptionsProductLinks
import com.elnotor.mom.ui.product.ProductDetailsFragmentDirections
import com.elnotor.mom.utils.gone
import com.elnotor.mom.utils.visible

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.IFlexible
import eu.davidea.viewholders.FlexibleViewHolder

import net.kibotu.resourceextension.ResourceExtensions

class BundleOptionsAdapterViewHolder(view: View, adapter: FlexibleAdapter<*>) :
    FlexibleViewHolder(view, adapter) {


    fun bindData(
        bundleItem: BundleProductOptions,
        checkboxSelectCallBack: ((BundleProductOptionsProductLinks,Int) -> Unit)? = null,
        radioSelectCallBack: ((BundleProductOptionsProductLinks,Int) -> Unit)? = null
    ) {
        // A new child adapter and list are built on every bind, so a recycled holder never keeps
        // rows from the group it showed before.
        val checkboxList = ArrayList<IFlexible<*>>()

        val optionsCheckboxAdapter = FlexibleAdapter(checkboxList)


        itemView.findViewById<AppCompatTextView>(R.id.tvTitle)
            .text = bundleItem.title

        itemView.findViewById<AppCompatTextView>(R.id.tvRequired)
            .visible(bundleItem.required)

        itemView.findViewById<AppCompatTextView>(R.id.tvValidationError)
            .visible(bundleItem.validationError)

        // Hidden up front so that only the radio branch below can make it visible; without this, a
        // recycled view could keep a quantity shown for other types.
        itemView.findViewById<ConstraintLayout>(R.id.clQty).gone()

        // Type strings must match exactly. A type outside these four enters neither branch, which
        // leaves rvBundleItem and clDropdown in the visibility they already had.
        when (bundleItem.type) {
            "checkbox", "multi", "radio" -> {
                itemView.findViewById<RecyclerView>(R.id.rvBundleItem).apply {
                    layoutManager = LinearLayoutManager(context)
                    adapter = optionsCheckboxAdapter
                }


                // Each product link becomes one row. isCheckbox is true for checkbox and multi,
                // and false for radio, so radio rows are built as single-choice items.
                optionsCheckboxAdapter.updateDataSet(bundleItem.productLinks.map {
                    BundleOptionsCheckboxAdapter(
                        bundleItem.type == "checkbox" || bundleItem.type == "multi",
                        it,
                        checkboxSelectCallBack,
                        radioSelectCallBack
                    )
                })

                itemView.findViewById<ConstraintLayout>(R.id.clDropdown).gone()

                itemView.findViewById<RecyclerView>(R.id.rvBundleItem).visible()

                // Shows the quantity of the first selected link, for example "2" for a selected
                // link with qty 2, or "0" when no link is selected.
                if (bundleItem.type == "radio") {
                    itemView.findViewById<ConstraintLayout>(R.id.clQty).visible()
                    val item = bundleItem.productLinks.find { it.isSelected }
                    if (item != null) {
                        itemView.findViewById<AppCompatTextView>(R.id.tvRadioQty)
                            .text = item.qty.toString()
                    } else {
                        itemView.findViewById<AppCompatTextView>(R.id.tvRadioQty)
                            .text = "0"
                    }
                }

            }

            "select" -> {

                itemView.findViewById<ConstraintLayout>(R.id.clDropdown).visible()
                val item = bundleItem.productLinks.find { it.isSelected }

                // The placeholder is written before the selection check, so a recycled view with
                // no selection does not keep a previous name.
                itemView.findViewById<AppCompatTextView>(R.id.tvSelect)
                    .text = ResourceExtensions.getResString(R.string.choose_a_selection)
                if (item != null) {
                    itemView.findViewById<AppCompatTextView>(R.id.tvSelect)
                        .text = item.extensionAttributes.name
                }


                itemView.findViewById<RecyclerView>(R.id.rvBundleItem).gone()

                // Setting a listener replaces the earlier one, so the navigation always carries
                // the group from the latest bind.
                itemView.findViewById<ConstraintLayout>(R.id.clDropdown).setOnClickListener {
                    itemView.findNavController()
                        .navigate(ProductDetailsFragmentDirections.actionProductDetailsFragmentToBundleOptionDropDownFragment(bundleItem))
                }

            }
        }

    }

}
