/*
 * Fills one cart summary row from a CartTotalItem: its name, price, quantity, product image, free
 * label, variant swatches and bundle contents. It first resets the type, image and variant views,
 * because a reused holder may still show the last row's values. It then walks the product
 * variants, and each recognised attribute code turns its own views back on. Bundles get an HTML
 * list built from their options and links, and every other item type has that text cleared and
 * hidden.
 */
package com.elnotor.mom.ui.cart.adapter

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.text.Html
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import coil.Coil
import coil.request.ImageRequest

import com.elnotor.mom.R
import com.elnotor.mom.data.model.response.CartTotalItem
import com.elnotor.mom.utils.gone
import com.elnotor.mom.utils.visible

import de.hdodenhof.circleimageview.CircleImageView

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.viewholders.FlexibleViewHolder

class CartSummeryAdapterViewHolder(
    view: View,
    adapter: FlexibleAdapter<*>,
) : FlexibleViewHolder(view, adapter) {
    /**
     * Must be called on every bind, since each view it touches is set or reset here. Finds each
     * view by id on every call, so the holder keeps no references of its own.
     */
    fun bindData(cartItem: CartTotalItem) {
        itemView.run {
            findViewById<AppCompatTextView>(R.id.tvTitle).text = cartItem.name
            // Formats with the default locale to two decimals, so 12.5 becomes "12.50".
            findViewById<AppCompatTextView>(R.id.tvPrice).text =
                String.format("%.2f", cartItem.baseRowTotalInclTax)
            findViewById<AppCompatTextView>(R.id.tvQty).text = "Qty: ${cartItem.qty}"
            // The type label is always emptied and hidden, whatever the item holds.
            findViewById<AppCompatTextView>(R.id.tvType).text = ""
            findViewById<AppCompatTextView>(R.id.tvType).gone()

            // With an image, Coil loads it into the view in the background; with none, the
            // drawable is cleared so a reused view shows no earlier picture.
            cartItem.extensionAttributes.image?.let {
                findViewById<AppCompatImageView>(R.id.ivProduct).let { imageView ->
                    Coil.imageLoader(imageView.context).enqueue(
                        ImageRequest.Builder(imageView.context).data(it)
                            .target(imageView).build()
                    )
                }
            } ?: findViewById<AppCompatImageView>(R.id.ivProduct).setImageDrawable(null)

            // Only a total of exactly zero shows the free label.
            if (cartItem.baseRowTotalInclTax == 0.0) {
                findViewById<TextView>(R.id.tvFree).visible()
            } else {
                findViewById<TextView>(R.id.tvFree).gone()
            }

            var colorUrl: String?

            findViewById<CircleImageView>(R.id.ivColor).gone()
            findViewById<CircleImageView>(R.id.ivPattern).gone()
            findViewById<AppCompatTextView>(R.id.tvColor).gone()
            findViewById<View>(R.id.separatorColor)?.gone()
            findViewById<AppCompatTextView>(R.id.tvSize)?.gone()

            // Later variants can undo earlier ones: a mom_print entry after mom_color hides the
            // color circle and shows the pattern in its place.
            for (variant in cartItem.extensionAttributes?.productVariants.orEmpty()) {

                when (variant.attributeCode) {
                    "mom_color" -> {

                        // A variant with no swatch value is skipped, and its views stay hidden.
                        colorUrl = variant.swatchValue ?: continue

                        findViewById<CircleImageView>(R.id.ivColor).visible()
                        findViewById<CircleImageView>(R.id.ivPattern).gone()
                        findViewById<AppCompatTextView>(R.id.tvColor).visible()
                        findViewById<View>(R.id.separatorColor)?.visible()

                        findViewById<AppCompatTextView>(R.id.tvColor).text = variant.value
                        // The swatch value is either a color code or an image URL
                        try {
                            // Color.parseColor accepts color strings such as "#FF0000" and throws
                            // on anything else, such as a URL. The catch then hands that string to
                            // Coil as an image source.
                            findViewById<CircleImageView>(R.id.ivColor).setImageDrawable(
                                ColorDrawable(
                                    Color.parseColor(colorUrl)
                                )
                            )
                        } catch (e: Exception) {
                            findViewById<CircleImageView>(R.id.ivColor).let { imageView ->
                                Coil.imageLoader(imageView.context).enqueue(
                                    ImageRequest.Builder(imageView.context).data(colorUrl)
                                        .target(imageView).build()
                                )
                            }
                        }
                    }

                    "mom_size" -> {
                        // The swatch value only decides whether the size is shown; the text shown
                        // is variant.value.
                        colorUrl = variant.swatchValue ?: continue
                        findViewById<AppCompatTextView>(R.id.tvSize)?.visible()
                        findViewById<View>(R.id.separatorCategory)?.visible()
                        findViewById<AppCompatTextView>(R.id.tvSize).text = variant.value
                    }

                    "mom_print" -> {
                        // A print shares the color label, but shows its swatch in the pattern
                        // circle instead of the color circle.
                        colorUrl = variant.swatchValue ?: continue

                        try {
                            findViewById<CircleImageView>(R.id.ivPattern).setImageDrawable(
                                ColorDrawable(
                                    Color.parseColor(colorUrl)
                                )
                            )
                        } catch (e: Exception) {
                            findViewById<CircleImageView>(R.id.ivPattern).let { imageView ->
                                Coil.imageLoader(imageView.context).enqueue(
                                    ImageRequest.Builder(imageView.context).data(colorUrl)
                                        .target(imageView).build()
                                )
                            }
                        }

                        // Hides any color swatch set by an earlier mom_color entry, so only the
                        // pattern is visible.
                        findViewById<CircleImageView>(R.id.ivColor).gone()
                        findViewById<CircleImageView>(R.id.ivPattern).visible()
                        findViewById<View>(R.id.separatorColor)?.visible()
                        findViewById<AppCompatTextView>(R.id.tvColor).text = variant.value
                    }
                }
            }

            if (cartItem.extensionAttributes.itemType == "bundle") {

                // Builds the bundle markup. Options Size with links (1 x A, price 10) and (2 x B,
                // price 5), then Color with (1 x C, price 0), give "<b>Size : </b><br>1 x A AED
                // 10<br>2 x B AED 5<br><b>Color : </b><br>1 x C AED 0".
                var productOptions: String? = ""
                cartItem.extensionAttributes?.bundleProductOptions?.forEachIndexed { index, bundleProductOptionsItem ->
                    if (index == 0) {
                        productOptions =
                            "<b>${bundleProductOptionsItem.title} : </b><br>"
                    } else {
                        // Every option after the first starts with a <br>, which separates it from
                        // the last link of the option before.
                        productOptions =
                            "$productOptions<br><b>${bundleProductOptionsItem.title} : </b><br>"
                    }
                    bundleProductOptionsItem.productLinks.forEachIndexed { itemIndex, productLinksItem ->
                        productOptions =
                            "$productOptions${productLinksItem.qty} x ${productLinksItem.title} AED ${productLinksItem.price}"

                        // No <br> goes after an option's last link, so the next option's leading
                        // <br> is the only break between them.
                        if (itemIndex != bundleProductOptionsItem.productLinks.size - 1)
                        productOptions = "$productOptions<br>"
                    }
                }

                // Html.fromHtml turns the <b> and <br> tags into bold text and line breaks. A
                // bundle with no options leaves the string empty, but the view is still shown.
                findViewById<AppCompatTextView>(R.id.tvBundleAttribute).text =
                    Html.fromHtml(productOptions)
                findViewById<AppCompatTextView>(R.id.tvBundleAttribute).visible()
            } else {
                // Clears and hides the bundle text, so a reused row shows nothing left over from a
                // bundle.
                findViewById<AppCompatTextView>(R.id.tvBundleAttribute).text = ""
                findViewById<AppCompatTextView>(R.id.tvBundleAttribute).gone()
            }
        }
    }
}
