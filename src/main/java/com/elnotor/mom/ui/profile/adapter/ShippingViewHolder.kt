/*
 * Fills one shipping row from a single ShippingAssignmentItems: name, tax-inclusive row total,
 * ordered quantity, product image, optional color and size, and, for bundle products, an HTML list
 * of bundle options. Images starting with http go straight to Coil, and other values go through
 * loadWithType as product media. Optional views are hidden or cleared first and shown again only
 * when matching data exists, so a recycled row keeps nothing from its previous item.
 */
package com.elnotor.mom.ui.profile.adapter

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Html
import android.view.View

import coil.Coil
import coil.request.ImageRequest

import com.elnotor.mom.R
import com.elnotor.mom.data.model.response.ShippingAssignmentItems
import com.elnotor.mom.utils.MediaType
import com.elnotor.mom.utils.formatNumber
import com.elnotor.mom.utils.gone
import com.elnotor.mom.utils.loadWithType
import com.elnotor.mom.utils.visible

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.viewholders.FlexibleViewHolder

import kotlinx.android.synthetic.main.shipping_list_item.view.*

import net.kibotu.resourceextension.resString

class ShippingViewHolder(view: View, adapter: FlexibleAdapter<*>) : FlexibleViewHolder(view, adapter) {

    @SuppressLint("SetTextI18n")
    fun bindData(cartItem: ShippingAssignmentItems) {
        with(itemView) {

            tvTitle.text = cartItem.name
            // A total of 12.5 becomes "12.50" before formatNumber, and %.2f uses the default
            // locale's decimal separator.
            tvPrice.text = String.format(
                "%.2f",
                cartItem.baseRowTotalInclTax
            ).formatNumber()
            // toInt truncates the ordered quantity, so 2.0 is shown as 2.
            tvQty.text = R.string.qty.resString + ":" + cartItem.qtyOrdered?.toInt()
            if (cartItem.extensionAttributes?.image != null) {
                if (cartItem?.extensionAttributes?.image?.startsWith("http") == true) {
                    Coil.imageLoader(ivProduct.context)
                        .enqueue(
                            ImageRequest.Builder(ivProduct.context)
                                .data("${cartItem.extensionAttributes.image}")
                                .target(ivProduct).build()
                        )
                } else {
                    ivProduct.loadWithType(
                        MediaType.Product,
                        cartItem.extensionAttributes.image,
                        true
                    )
                }
            } else {
                // Clearing the drawable keeps a recycled row from showing the previous item's
                // image.
                ivProduct.setImageDrawable(null)
            }

            tvColor.gone()
            ivColor.gone()
            separatorColor.gone()
            tvCategory.gone()
            separatorCategory.gone()

            cartItem?.extensionAttributes?.let {
                it?.orderAdditionalOptions?.forEach {
                    // Labels are matched exactly and case-sensitively, and other labels are
                    // ignored. A later Color or Size option overwrites an earlier one.
                    if (it?.label == "Color") {

                        it?.swatchValue?.let { colorCode ->
                            try {
                                // parseColor accepts values such as #RRGGBB. Any other swatch
                                // value throws, and the catch then loads that value as an image
                                // into ivColor through Coil.
                                val color = Color.parseColor(colorCode)
                                ivColor.setImageDrawable(ColorDrawable(color))
                            } catch (e: Exception) {
                                val request = ImageRequest.Builder(ivColor.context)
                                    .data(data = "$colorCode")
                                    .target(ivColor)
                                    .build()
                                Coil.imageLoader(ivColor.context).enqueue(request)
                            }
                        }

                        tvColor.text = it?.value
                        ivColor.visible()
                        tvColor.visible()
                        separatorColor.visible()

                    } else if (it?.label == "Size") {
                        tvCategory.text = it?.value
                        tvCategory.visible()
                        separatorCategory.visible()
                    }
                }
            }

            if (cartItem.productType == "bundle") {
                var bundleText = ""
                // Each option title is bold and followed by a break, with a break before every
                // title after the first, and links are separated by breaks. For example, two
                // options with one link each give "<b>A : </b><br>1 x X AED 5<br><b>B : </b><br>1
                // x Y AED 3".
                cartItem.extensionAttributes?.bundleProductOptions?.forEachIndexed { index, bundleProductOptions ->
                    if (index == 0)
                        bundleText += "<b>${bundleProductOptions.title} : </b><br>"
                    else
                        bundleText += "<br><b>${bundleProductOptions.title} : </b><br>"

                    bundleProductOptions.productLinks.forEachIndexed { index2, productLinks ->
                        bundleText += "${productLinks.qty} x ${productLinks.title} AED ${productLinks.price}"
                        if (index2 != bundleProductOptions.productLinks.size - 1)
                            bundleText += "<br>"
                    }
                }
                tvBundleAttribute.text = Html.fromHtml(bundleText)
                tvBundleAttribute.visible()
            } else {
                // Clearing the text as well as hiding the view keeps bundle text from carrying
                // over into a recycled row.
                tvBundleAttribute.text = ""
                tvBundleAttribute.gone()
            }
        }
    }

}
