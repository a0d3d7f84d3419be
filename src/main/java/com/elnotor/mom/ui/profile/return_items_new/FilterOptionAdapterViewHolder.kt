/*
 * Fills one row of the item_filter_product layout in one of two ways. It can be a filter option
 * whose title tap toggles its checkbox. It can also be a returnable product that shows an image,
 * name, remaining quantity, price and any color and size variants. In the product form, a tap on
 * the row marks the bound Value checked and passes it, with the row position, to the caller's
 * callback.
 */
package com.elnotor.mom.ui.profile.return_items_new

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.View
import coil.load
import com.elnotor.mom.R
import com.elnotor.mom.data.model.response.Option
import com.elnotor.mom.data.model.response.Value
import com.elnotor.mom.data.model.response.return_items.ReturnItems
import com.elnotor.mom.utils.convertHtmlToString
import com.elnotor.mom.utils.formatNumber
import com.elnotor.mom.utils.gone
import com.elnotor.mom.utils.visible
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.viewholders.FlexibleViewHolder
import kotlinx.android.synthetic.main.item_filter_product.view.*

class FilterOptionAdapterViewHolder(view: View, adapter: FlexibleAdapter<*>) :
    FlexibleViewHolder(view, adapter) {

    // The checked flag lives on the Option model, and the checkbox only mirrors it after each tap.
    fun bindData(option: Option, isColor: Boolean, isPrint: Boolean) {
        itemView.apply {
            tvTitle.text = option.label?.convertHtmlToString()
            tvTitle.setOnClickListener {
                option.isChecked = !option.isChecked
                cbOption.isChecked = option.isChecked
            }
        }
    }

    fun bindData(
        value: Value,
        item: ReturnItems,
        selectCallBack: ((Value, Int) -> Unit)?,
        isColor: Boolean,
        isPrint: Boolean,
        position: Int
    ) {
        itemView.apply {
            ivProduct.load(item.productImage)
            tvTitle.text = item.name
            tvQty.text = context.getString(R.string.qty) + ":" + item.remainingQty
            // The special price is written first; when it is null, the next statement overwrites
            // the text with the regular price. For example, specialPrice null and price 120 gives
            // the aed_space text followed by 120 formatted.
            tvAED.text = resources.getString(R.string.aed_space) + item.specialPrice?.formatNumber()

            if (item.specialPrice == null) tvAED.text =
                resources.getString(R.string.aed_space) + item.price?.formatNumber()

            // Rows are recycled, so the variant views are hidden and the swatch is cleared before
            // each bind; without this, a previous product's color or size would stay visible.
            tvColor.gone()
            separatorColor.gone()
            ivColor.setImageDrawable(null)
            ivColor.gone()
            tvSize.gone()
            separatorCategory.gone()

            if (!item.productVariants.isNullOrEmpty()) {
                // Only variants labelled exactly "Color" or "Size" fill views, and other labels
                // are ignored; if a label repeats, the last variant's text wins.
                item.productVariants!!.map {
                    when (it.label) {
                        "Color" -> {
                            tvColor.text = it.value
                            tvColor.visible()
                            separatorColor.visible()
                            it.swatchValue?.let { swatchValue ->
                                // Swatch is either a color code or an image URL
                                try {
                                    // A code such as "#FF0000" becomes a solid color drawable; any
                                    // string that parseColor rejects is loaded as an image
                                    // instead.
                                    ivColor.setImageDrawable(ColorDrawable(Color.parseColor(swatchValue)))
                                } catch (e: Exception) {
                                    ivColor.load(swatchValue)
                                }
                            }
                            ivColor.visible()
                            ivPattern.gone()
                        }

                        "Size" -> {
                            tvSize.text = it.value
                            tvSize.visible()
                            separatorCategory.visible()
                        }
                    }
                }
            }

            // A tap only ever sets isChecked to true, and the callback gets the position passed in
            // at bind time.
            root_layout.setOnClickListener {
                Log.e("click", "$adapterPosition $value")
                value.isChecked = true
                selectCallBack?.invoke(value, position)
            }
        }
    }
}
