/*
 * Fills one product card in a FlexibleAdapter list from a ProductItem. bindData first sets the
 * image, wishlist heart, stock badge and currency label, choosing the source by whether the card
 * is shown in the wishlist. It then writes the title and price, and compares finalPrice with price
 * to pick the colours and whether to show a struck-through regular price. Last, it wires the heart
 * to the callback and switches bundle products that have a to-price to a from–to range. Later
 * blocks overwrite views that earlier ones set, such as the currency label and price visibility,
 * so the order of the blocks matters.
 */
package com.elnotor.mom.ui.product.adapter

import android.graphics.Paint
import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import coil.load
import com.google.android.material.button.MaterialButton
import com.elnotor.mom.R
import com.elnotor.mom.data.model.response.ProductItem
import com.elnotor.mom.utils.formatNumber
import com.elnotor.mom.utils.gone
import com.elnotor.mom.utils.visible
import com.elnotor.mom.utils.MSUtils
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.viewholders.FlexibleViewHolder

class ProductAdapterViewHolder(view: View, adapter: FlexibleAdapter<*>) : FlexibleViewHolder(view, adapter) {
    /**
     * wishListCallBack gets the holder position at click time and the product, and isGuestUser
     * controls whether the heart is shown.
     */
    fun bindData(productItem: ProductItem, wishListCallBack: (Int, ProductItem) -> Unit,isFromWishList: Boolean,isGuestUser: Boolean) {
        itemView.apply {
            // Wishlist cards are treated as already liked and show neither stock nor deal badge.
            // Their image comes from the custom attribute with code "image", not from
            // extensionAttributes.image.
            if (isFromWishList) {
                findViewById<AppCompatImageView>(R.id.btnLike).isSelected = true
                findViewById<MaterialButton>(R.id.btnOutOfStock).gone()
                findViewById<MaterialButton>(R.id.btnBestDeal).gone()
                val attribute = productItem.customAttributes.find { it.attributeCode == "image" }

                attribute?.let {
                    val image = it.value
                    // The attribute value is an untyped field, so it is cast to String? before
                    // loading.
                    findViewById<AppCompatImageView>(R.id.ivProduct).load(image as String?) {}
                }


                // A product without an image attribute gets the placeholder, so a reused view does
                // not keep another product's picture.
                if (attribute == null) {
                    findViewById<AppCompatImageView>(R.id.ivProduct).setImageResource(R.drawable.ic_placeholder)
                }
                // This label is replaced further down whenever finalPrice is present.
                findViewById<AppCompatTextView>(R.id.tvAED).text = context.getString(R.string.aed)
            }
            else {
                // isWishlist works as a flag: any non-zero value marks the heart selected.
                findViewById<AppCompatImageView>(R.id.btnLike).isSelected =
                    productItem.extensionAttributes.isWishlist != 0

                // A stock flag of 0 shows the out-of-stock badge instead of the deal badge.
                // Otherwise the deal badge carries the first label's name when there is at least
                // one label.
                if (productItem.extensionAttributes.productStockQtyFlag == 0) {
                    findViewById<MaterialButton>(R.id.btnOutOfStock).visible()
                    findViewById<MaterialButton>(R.id.btnBestDeal).gone()
                } else {
                    findViewById<MaterialButton>(R.id.btnOutOfStock).gone()
                    findViewById<MaterialButton>(R.id.btnBestDeal).apply {
                        visible(!productItem.extensionAttributes.productLabelData.isNullOrEmpty())
                        productItem.extensionAttributes.productLabelData?.let {
                            if (it.isNotEmpty()) {
                                text = it.first().labelname
                            }
                        }
                    }
                }

                // Both the "no_selection" value and a missing image fall back to the placeholder.
                productItem.extensionAttributes?.image?.let { img ->
                    if (img != "no_selection") {
                        findViewById<AppCompatImageView>(R.id.ivProduct).load(img) {}
                    } else {
                        findViewById<AppCompatImageView>(R.id.ivProduct).setImageResource(R.drawable.ic_placeholder)
                    }
                } ?: run {
                    findViewById<AppCompatImageView>(R.id.ivProduct).setImageResource(R.drawable.ic_placeholder)
                }

                // The store currency stays on screen only when finalPrice is null, because the
                // finalPrice block below replaces this text.
                findViewById<AppCompatTextView>(R.id.tvAED).text =
                    productItem.extensionAttributes.storeCurrency

            }
            findViewById<AppCompatTextView>(R.id.tvTitle).text = productItem.name



            productItem.extensionAttributes.finalPrice?.let {
                // Gift cards show a "from" label with the minimal_price custom attribute instead
                // of finalPrice, and tvPrice is written only when that attribute exists.
                if (productItem.typeId == "giftcard") {

                    findViewById<AppCompatTextView>(R.id.tvAED).text =
                        context.getString(R.string.from_aed)
                    val attribute =
                        productItem.customAttributes.find { it.attributeCode == "minimal_price" }
                    if (attribute != null) {
                        findViewById<AppCompatTextView>(R.id.tvPrice).text =
                            formatNumber(attribute.value as String)

                    }


                } else {
                    findViewById<AppCompatTextView>(R.id.tvAED).text =
                        context.getString(R.string.aed)
                    findViewById<AppCompatTextView>(R.id.tvPrice).text = formatNumber(it)

                }

                // Example: finalPrice "80" with price 100 shows the struck-through regular price
                // and paints price and currency red, while finalPrice "100" hides it and uses
                // black.
                findViewById<AppCompatTextView>(R.id.tvRegularPriceLow).visible(it.toDouble() < productItem.price)
                if (it.toDouble() < productItem.price) {
                    findViewById<AppCompatTextView>(R.id.tvPrice).setTextColor(
                        MSUtils.getColor(context, R.color.discount_red))
                    findViewById<AppCompatTextView>(R.id.tvAED).setTextColor(
                        MSUtils.getColor(context, R.color.discount_red))
                } else {
                    findViewById<AppCompatTextView>(R.id.tvPrice).setTextColor(
                        MSUtils.getColor(context, R.color.text_black))
                    findViewById<AppCompatTextView>(R.id.tvAED).setTextColor(
                        MSUtils.getColor(context, R.color.text_black))

                }

            } ?: run {
                // With no final price, the price text is cleared and both colours go back to
                // black.
                findViewById<AppCompatTextView>(R.id.tvPrice).text = ""
                findViewById<AppCompatTextView>(R.id.tvPrice).setTextColor(
                    MSUtils.getColor(context, R.color.text_black))
                findViewById<AppCompatTextView>(R.id.tvAED).setTextColor(
                    MSUtils.getColor(context, R.color.text_black))
            }

            findViewById<AppCompatTextView>(R.id.tvRegularPriceLow).apply {
                // The regular price text is always filled in, whether or not it is visible. OR-ing
                // in the strike-through flag keeps the other paint flags and changes nothing on
                // repeated binds.
                text = resources.getString(R.string.aed_space) + formatNumber(productItem.price.toString())
                paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }

            findViewById<AppCompatImageView>(R.id.btnLike).apply {
                visible(!isGuestUser)
                // adapterPosition is read when the click happens, so the callback gets the
                // holder's current position rather than the one at bind time.
                setOnClickListener {
                    wishListCallBack(adapterPosition, productItem)
                }
            }
            if (productItem.typeId == "bundle") {
                Log.e("BUNDLE",productItem.name.toString())

                // A bundle with a to-price shows a from–to range in place of the single price. A
                // bundle without one shows the single price views again.
                productItem.extensionAttributes.bundleProductToPrice?.let {
                    val fromPrice=productItem.extensionAttributes.bundleProductFromPrice
                    val tovalue=it
                    // The single-price views and the strike-through are hidden so that only the
                    // range layout shows.
                    findViewById<AppCompatTextView>(R.id.tvRegularPriceLow).gone()
                    findViewById<AppCompatTextView>(R.id.tvAED).gone()
                    findViewById<AppCompatTextView>(R.id.tvPrice).gone()
                    // The from and to values are shown as they are, without formatNumber, after
                    // the aed string and a space.
                    findViewById<AppCompatTextView>(R.id.tvFromPrice).text =
                        resources.getString(R.string.aed) + " " + fromPrice
                    findViewById<AppCompatTextView>(R.id.tvToPrice).text =
                        resources.getString(R.string.aed) + " " + tovalue
                    findViewById<ConstraintLayout>(R.id.clBundlePrice).visible()

                } ?: run {
                    findViewById<ConstraintLayout>(R.id.clBundlePrice).gone()
                    findViewById<AppCompatTextView>(R.id.tvAED).visible()
                    findViewById<AppCompatTextView>(R.id.tvPrice).visible()
                }
        }else{
                // Non-bundle cards clear any range layout a reused view may still hold from a
                // bundle and show the single price again. When finalPrice exists, the
                // strike-through visibility is worked out again as above.
                findViewById<ConstraintLayout>(R.id.clBundlePrice).gone()
            findViewById<AppCompatTextView>(R.id.tvAED).visible()
            findViewById<AppCompatTextView>(R.id.tvPrice).visible()

                productItem.extensionAttributes.finalPrice?.let {
                    findViewById<AppCompatTextView>(R.id.tvRegularPriceLow).visible(it.toDouble() < productItem.price)
                    findViewById<AppCompatTextView>(R.id.tvRegularPriceLow).visible(it.toDouble() < productItem.price)

                }
            }

        }
    }
}
