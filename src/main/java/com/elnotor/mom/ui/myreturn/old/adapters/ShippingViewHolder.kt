/*
 * Fills one row of a return's item list from a ReturnDataItems record: status, name, SKU,
 * quantities, condition, product image and optional color and size options. bindData is called
 * with the row's position and the list size. It first resets each view it may later change, so a
 * recycled row never keeps values from the item bound before, then fills those views from the
 * record and its extension attributes.
 */
package com.elnotor.mom.ui.myreturn.old.adapters

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import coil.Coil
import coil.request.ImageRequest
import com.elnotor.mom.R
import com.elnotor.mom.data.model.response.return_items.ReturnDataItems
import com.elnotor.mom.utils.MediaType
import com.elnotor.mom.utils.gone
import com.elnotor.mom.utils.loadWithType
import com.elnotor.mom.utils.visible
import de.hdodenhof.circleimageview.CircleImageView
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.viewholders.FlexibleViewHolder
import android.view.View

class ShippingViewHolder(
    view: View,
    adapter: FlexibleAdapter<*>
) : FlexibleViewHolder(view, adapter) {

    fun bindData(returnItemData: ReturnDataItems, size: Int, position: Int) {
        itemView.findViewById<AppCompatTextView>(R.id.tvItemReturnStatus).text = returnItemData.status
        val extensionAttributeX = returnItemData.extensionAttributes

        itemView.findViewById<AppCompatTextView>(R.id.tvTitle).text = extensionAttributeX.itemName
        itemView.findViewById<AppCompatTextView>(R.id.tvProductSku).text = extensionAttributeX.sku
        itemView.findViewById<AppCompatTextView>(R.id.tvType).text = ""
        itemView.findViewById<AppCompatTextView>(R.id.tvQty).text = "Qty: ${extensionAttributeX.qty}"
        // Cleared first so that when image is null the row shows no picture instead of the one
        // left by the previous item.
        itemView.findViewById<AppCompatImageView>(R.id.ivProduct).setImageDrawable(null)
        extensionAttributeX.image?.let {
            // Values beginning with "http" are fetched into ivProduct through the shared Coil
            // image loader; any other value goes to loadWithType with MediaType.Product.
            if (it.startsWith("http")){
                val ivProduct = itemView.findViewById<AppCompatImageView>(R.id.ivProduct)
                val imageLoader = Coil.imageLoader(ivProduct.context)
                val request = ImageRequest.Builder(ivProduct.context)
                    .data(it)
                    .target(ivProduct)
                    .build()
                imageLoader.enqueue(request)
            } else{
                itemView.findViewById<AppCompatImageView>(R.id.ivProduct).loadWithType(MediaType.Product, it, true)
            }
        }
        // All option views start hidden; the loop below turns on only those whose option the item
        // actually has.
        itemView.findViewById<AppCompatTextView>(R.id.tvColor).gone()
        itemView.findViewById<CircleImageView>(R.id.ivColor).gone()
        itemView.findViewById<View>(R.id.separatorColor).gone()
        itemView.findViewById<AppCompatTextView>(R.id.tvCategory).gone()
        itemView.findViewById<View>(R.id.separatorCategory).gone()

        extensionAttributeX?.orderAdditionalOptions?.forEach {
            // Options are matched by exact label text, so any label other than "Color" or "Size"
            // is ignored.
            if (it.label == "Color") {
                // The swatch value is either a color code or an image URL
                it?.swatchValue?.let {
                    // Color.parseColor accepts codes such as "#FF0000" and throws
                    // IllegalArgumentException for anything else, such as a URL; the catch then
                    // loads the value as an image into the same circle.
                    try {
                        itemView.findViewById<CircleImageView>(R.id.ivColor)
                            .setImageDrawable(ColorDrawable(Color.parseColor(it)))
                    } catch (e: Exception) {
                        val ivColor = itemView.findViewById<CircleImageView>(R.id.ivColor)
                        val imageLoader = Coil.imageLoader(ivColor.context)
                        val request = ImageRequest.Builder(ivColor.context)
                            .data(it)
                            .target(ivColor)
                            .build()
                        imageLoader.enqueue(request)
                    }
                }
                // Here it is the option again, not the swatch value, because the inner let has
                // ended; the color name is shown even when swatchValue is null.
                itemView.findViewById<AppCompatTextView>(R.id.tvColor).text = it.value
                itemView.findViewById<CircleImageView>(R.id.ivColor).visible()
                itemView.findViewById<AppCompatTextView>(R.id.tvColor).visible()
                itemView.findViewById<View>(R.id.separatorColor).visible()
            } else if (it.label == "Size") {
                itemView.findViewById<AppCompatTextView>(R.id.tvCategory).text = it.value
                itemView.findViewById<AppCompatTextView>(R.id.tvCategory).visible()
                itemView.findViewById<View>(R.id.separatorCategory).visible()
            }
        }

        itemView.findViewById<AppCompatTextView>(R.id.tvProductCondition).text = extensionAttributeX.condition

        itemView.findViewById<AppCompatTextView>(R.id.tvQuantity).text = extensionAttributeX.qty.toString()
        itemView.findViewById<AppCompatTextView>(R.id.tvRequestQuantity).text = returnItemData.qtyRequested.toString()

        // The divider is hidden only under the last row: with size 3, position 2 hides it while
        // positions 0 and 1 show it.
        if (position == (size - 1)) {
            itemView.findViewById<View>(R.id.lineSeparator).gone()
        } else {
            itemView.findViewById<View>(R.id.lineSeparator).visible()
        }
    }
}
