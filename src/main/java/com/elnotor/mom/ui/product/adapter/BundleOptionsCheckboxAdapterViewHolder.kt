/*
 * Draws one bundle option row, either as a checkbox with a quantity prefix or as a radio button
 * without one, depending on isCheckbox. When the control is toggled, the new state is written into
 * the link's isSelected. The matching optional callback then gets the link and this holder's
 * adapter position. Only the chosen control is made visible here; the other one is left as the
 * layout set it.
 */
package com.elnotor.mom.ui.product.adapter

import android.view.View
import android.widget.RadioButton
import androidx.appcompat.widget.AppCompatCheckBox
import com.elnotor.mom.R
import com.elnotor.mom.data.model.response.BundleProductOptionsProductLinks
import com.elnotor.mom.utils.visible
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.viewholders.FlexibleViewHolder
import net.kibotu.resourceextension.resString

class BundleOptionsCheckboxAdapterViewHolder(view: View, adapter: FlexibleAdapter<*>) : FlexibleViewHolder(view, adapter) {

    fun bindData(
        isCheckbox: Boolean,
        bundleItem: BundleProductOptionsProductLinks,
        checkboxSelectCallBack: ((BundleProductOptionsProductLinks, Int) -> Unit)? = null,
        radioSelectCallBack: ((BundleProductOptionsProductLinks, Int) -> Unit)? = null
    ) {

        itemView.apply {
            if (isCheckbox) {
                val cbItemTitle = findViewById<AppCompatCheckBox>(R.id.cbItemTitle)
                cbItemTitle.visible()
                // A positive price is shown as an extra charge, and anything else gets the free
                // label. For example, qty 2, name Bib and price 15 give "2 x Bib + AED 15".
                cbItemTitle.text =
                    if (bundleItem.price.toDouble() > 0.0) {
                        "${bundleItem.qty} x" +
                                " ${bundleItem.extensionAttributes.name} + AED ${bundleItem.price}"
                    } else {
                        "${bundleItem.qty} x" +
                                " ${bundleItem.extensionAttributes.name} ${R.string.bundle_free.resString}"
                    }

                // The listener is cleared before isChecked is set because the holder is reused.
                // Without this, the listener left over from the previously bound link would fire
                // and overwrite that link's isSelected.
                cbItemTitle.setOnCheckedChangeListener(null)
                cbItemTitle.isChecked = bundleItem.isSelected

                cbItemTitle.setOnCheckedChangeListener { _, isChecked ->
                    bundleItem.isSelected = isChecked
                    // adapterPosition is read when the box is toggled, not when the row is bound,
                    // so it reflects any moves since binding.
                    checkboxSelectCallBack?.invoke(bundleItem, adapterPosition)
                }

            } else {
                val rItemTitle = findViewById<RadioButton>(R.id.rItemTitle)
                rItemTitle.visible()
                rItemTitle.text =
                    if (bundleItem.price.toDouble() > 0.0) {
                        "${bundleItem.extensionAttributes.name} + AED ${bundleItem.price}"
                    } else {
                        "${bundleItem.extensionAttributes.name} ${R.string.bundle_free.resString}"
                    }

                // This is the same reset as for the checkbox, so a recycled radio button does not
                // write into an earlier link.
                rItemTitle.setOnCheckedChangeListener(null)
                rItemTitle.isChecked = bundleItem.isSelected

                rItemTitle.setOnCheckedChangeListener { _, isChecked ->
                    bundleItem.isSelected = isChecked
                    radioSelectCallBack?.invoke(bundleItem, adapterPosition)
                }
            }

        }

    }

}
