/*
 * Fills one returned-item row from a ReturnDataItems: status, name, SKU, requested and ordered
 * quantities, condition, product image, and optional color and size variants. Each bind first
 * hides the variant views and then reveals only those that have a matching variant, so a reused
 * row does not keep another item's color or size. The product image, and any swatch that is not a
 * parseable color, load asynchronously through Coil or loadWithType. The size and position passed
 * by ReturnAdapterNewItem decide whether the bottom separator is drawn.
 */
package com.elnotor.mom.ui.myreturn.latest.adapters

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.ImageView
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

class ShippingViewHolder(
    view: View,
    adapter: FlexibleAdapter<*>
): FlexibleViewHolder(view,adapter) {

    /**
     * The lint warning is suppressed because quantities are built into text with string templates
     * rather than resources.
     */
    @SuppressLint("SetTextI18n")
    fun bindData(returnItemData: ReturnDataItems,size: Int,position: Int) {
        with(itemView){
            findViewById<AppCompatTextView>(R.id.tvItemReturnStatus).text = returnItemData.extensionAttributes.statusLabel
            val extensionAttributes = returnItemData.extensionAttributes
            findViewById<AppCompatTextView>(R.id.tvTitle).text =
                extensionAttributes.itemName
            findViewById<AppCompatTextView>(R.id.tvProductSku).text =
                extensionAttributes.sku
            // tvType is always cleared, so no text from an earlier bind stays in a reused row.
            findViewById<AppCompatTextView>(R.id.tvType).text = ""
            findViewById<AppCompatTextView>(R.id.tvQty).text = "Qty: ${returnItemData.qtyRequested}"
            // Values starting with "http" are loaded directly through Coil. Any other value goes
            // to loadWithType as a product media path. A null image clears ivProduct.
            if (extensionAttributes.image == null) findViewById<AppCompatImageView>(R.id.ivProduct).setImageDrawable(null)
            extensionAttributes.image?.let { url ->
                if (url.startsWith("http")){
                    val productView: ImageView = findViewById<AppCompatImageView>(R.id.ivProduct)
                    Coil.imageLoader(productView.context).enqueue(
                        ImageRequest.Builder(productView.context).data(url).target(productView).build()
                    )
                }else{
                    findViewById<AppCompatImageView>(R.id.ivProduct).loadWithType(
                        MediaType.Product, url, true
                    )
                }
            }
            // Reset before the variant loop. An item with no productVariants, or with no Color or
            // Size label, ends with all five views hidden.
            findViewById<AppCompatTextView>(R.id.tvColor).gone()
            findViewById<CircleImageView>(R.id.ivColor).gone()
            findViewById<View>(R.id.separatorColor).gone()
            findViewById<AppCompatTextView>(R.id.tvCategory).gone()
            findViewById<View>(R.id.separatorCategory).gone()

            // Labels are matched exactly, so values such as color or SIZE fall into the empty
            // branch. If two variants share a label, the later one's text is the one shown.
            extensionAttributes.productVariants?.forEach { variant ->
                when (variant.label) {
                    "Color" -> {
                        variant.swatchValue?.let { color ->
                            try {
                                // parseColor accepts forms like #RRGGBB or #AARRGGBB and throws
                                // for anything else, so a value such as an image URL reaches the
                                // catch branch.
                                findViewById<CircleImageView>(R.id.ivColor)
                                    .setImageDrawable(ColorDrawable(Color.parseColor(color)))
                            } catch (e: Exception) {
                                // Swatch is not a color value; load it as an image instead
                                val colorView: ImageView = findViewById<CircleImageView>(R.id.ivColor)
                                Coil.imageLoader(colorView.context).enqueue(
                                    ImageRequest.Builder(colorView.context).data(color).target(colorView).build()
                                )
                            }
                        }

                        findViewById<AppCompatTextView>(R.id.tvColor).text = variant.value
                        findViewById<CircleImageView>(R.id.ivColor).visible()
                        findViewById<AppCompatTextView>(R.id.tvColor).visible()
                        findViewById<View>(R.id.separatorColor).visible()
                    }
                    "Size" -> {
                        findViewById<AppCompatTextView>(R.id.tvCategory).text = variant.value
                        findViewById<AppCompatTextView>(R.id.tvCategory).visible()
                        findViewById<View>(R.id.separatorCategory).visible()
                    }
                    else -> {}
                }
            }

            findViewById<AppCompatTextView>(R.id.tvProductCondition).text = extensionAttributes.condition
            // When totalQuantityOrdered is null, tvQuantity is cleared.
            if (extensionAttributes.totalQuantityOrdered!=null) findViewById<AppCompatTextView>(R.id.tvQuantity).text = "${extensionAttributes.totalQuantityOrdered}"
            else findViewById<AppCompatTextView>(R.id.tvQuantity).text = ""
            // The requested quantity appears here as a bare number and in tvQty with the Qty:
            // prefix.
            findViewById<AppCompatTextView>(R.id.tvRequestQuantity).text = "${returnItemData.qtyRequested}"

            // With size 4, position 3 hides the divider and positions 0 to 2 show it. A size of 0
            // gives -1, which no position matches.
            if (position==size-1){
                findViewById<View>(R.id.lineSeparator).gone()
            } else {
                findViewById<View>(R.id.lineSeparator).visible()
            }

        }
    }

}
