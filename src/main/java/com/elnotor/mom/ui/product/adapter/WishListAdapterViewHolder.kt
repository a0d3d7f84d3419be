/*
 * Fills one wish-list row from a ProductItem: the picture from the "image" custom attribute or a
 * placeholder, the name, a currency label with the price, a struck-through regular price when the
 * final price is lower, and, for bundles with a to-price, a from–to range in place of the single
 * price. The owning adapter calls bindData on each bind and passes a callback that the like button
 * fires with the row's current position and product. Because holders are recycled, each call sets
 * the placeholder, the bundle block and the price views back to their defaults before choosing
 * what to show.
 */
package com.elnotor.mom.ui.product.adapter

import android.graphics.Paint
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.elnotor.mom.R
import com.elnotor.mom.data.model.response.ProductItem
import com.elnotor.mom.utils.MSUtils
import com.elnotor.mom.utils.MediaType
import com.elnotor.mom.utils.formatNumber
import com.elnotor.mom.utils.gone
import com.elnotor.mom.utils.loadWithType
import com.elnotor.mom.utils.visible
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.viewholders.FlexibleViewHolder

class WishListAdapterViewHolder(view: View, adapter: FlexibleAdapter<*>) :
    FlexibleViewHolder(view, adapter) {

    fun bindData(productItem: ProductItem, wishListCallBack: (Int, ProductItem) -> Unit) {

        val btWish = itemView.findViewById<AppCompatImageView>(R.id.btnLike)
        // The heart is marked selected without checking the product, so every row bound here shows
        // as liked.
        btWish.isSelected = true

        val getImage =
            productItem.customAttributes.find { ite -> ite.attributeCode.equals("image") }
        getImage?.let {
            itemView.findViewById<AppCompatImageView>(R.id.ivProduct)
                .loadWithType(MediaType.Product, it.value as String?)
        }

        // Without an "image" attribute the placeholder is set explicitly, so a recycled row does
        // not keep the previous product's picture.
        if (getImage == null) {
            itemView.findViewById<AppCompatImageView>(R.id.ivProduct)
                .setImageResource(R.drawable.ic_placeholder)
        }

        itemView.findViewById<AppCompatTextView>(R.id.tvProductName).text =
            productItem.name
        itemView.findViewById<AppCompatTextView>(R.id.tvAED).text =
            itemView.context.getString(R.string.aed)
        // The label, price text, strike-through visibility and colours below are written only when
        // finalPrice is present; when it is null these views keep whatever an earlier bind left on
        // them.
        productItem.extensionAttributes.finalPrice?.let {
            // Gift cards show the "from" label with the minimal_price attribute instead of
            // finalPrice; if that attribute is missing, tvPrice is not set.
            if (productItem.typeId.equals("giftcard")) {
                itemView.findViewById<AppCompatTextView>(R.id.tvAED).text =
                    itemView.context.getString(R.string.from_aed)
                val getMinPrice =
                    productItem.customAttributes.find { ite -> ite.attributeCode.equals("minimal_price") }
                getMinPrice?.let { getPrice ->
                    itemView.findViewById<AppCompatTextView>(R.id.tvPrice).text =
                        formatNumber(getPrice.value as String)
                }
            } else {
                itemView.findViewById<AppCompatTextView>(R.id.tvAED).text =
                    itemView.context.getString(R.string.aed)
                itemView.findViewById<AppCompatTextView>(R.id.tvPrice).text =
                    formatNumber(it)
            }

            // Both this and the colour choice compare finalPrice with price: a finalPrice of "80"
            // with a price of 100 shows the struck regular price and red text, while "100" with
            // 100 hides it and uses black.
            itemView.findViewById<AppCompatTextView>(R.id.tvRegularPriceLoww).visible(it.toDouble() < productItem.price)
            if (it.toDouble() < productItem.price) {
                itemView.findViewById<AppCompatTextView>(R.id.tvPrice).setTextColor(
                    MSUtils.getColor(itemView.context, R.color.discount_red)
                )
                itemView.findViewById<AppCompatTextView>(R.id.tvAED).setTextColor(
                    MSUtils.getColor(itemView.context, R.color.discount_red)
                )
            } else {
                itemView.findViewById<AppCompatTextView>(R.id.tvPrice).setTextColor(
                    MSUtils.getColor(itemView.context, R.color.text_black)
                )
                itemView.findViewById<AppCompatTextView>(R.id.tvAED).setTextColor(
                    MSUtils.getColor(itemView.context, R.color.text_black)
                )
            }
        }
        itemView.findViewById<AppCompatTextView>(R.id.tvRegularPriceLoww).text =
            itemView.resources.getString(R.string.aed_space) + formatNumber(
                productItem.price.toString()
            )
        // OR-ing the flag keeps the view's other paint flags and does no harm when the row is
        // bound again.
        itemView.findViewById<AppCompatTextView>(R.id.tvRegularPriceLoww).paintFlags =
            itemView.findViewById<AppCompatTextView>(R.id.tvRegularPriceLoww).paintFlags or Paint.STRIKE_THRU_TEXT_FLAG


        itemView.findViewById<AppCompatImageView>(R.id.btnLike).setOnClickListener {
            // adapterPosition is read when the click happens rather than at bind time, so the
            // callback gets the row's position at that moment.
            wishListCallBack.invoke(adapterPosition, productItem)
        }
        // Defaults are restored first, so a recycled row that last showed a bundle returns to the
        // single-price layout before the bundle check.
        itemView.findViewById<ConstraintLayout>(R.id.clBundlePrice).gone()
        itemView.findViewById<AppCompatTextView>(R.id.tvAED).visible()
        itemView.findViewById<AppCompatTextView>(R.id.tvPrice).visible()
        if (productItem.typeId.equals("bundle")) {
            val getPrice = productItem.extensionAttributes.bundleProductToPrice
            // Only bundles with a non-null to-price switch to the range display; the single price
            // views and the regular price are then hidden.
            getPrice?.let {
                val fromPrice = productItem.extensionAttributes.bundleProductFromPrice
                itemView.findViewById<AppCompatTextView>(R.id.tvAED).gone()
                itemView.findViewById<AppCompatTextView>(R.id.tvPrice).gone()
                itemView.findViewById<AppCompatTextView>(R.id.tvRegularPriceLoww)
                    .gone()
                itemView.findViewById<AppCompatTextView>(R.id.tvFromPrice).text =
                    itemView.resources.getString(R.string.aed) + " " + fromPrice
                itemView.findViewById<AppCompatTextView>(R.id.tvToPrice).text =
                    itemView.resources.getString(R.string.aed) + " " + getPrice
                itemView.findViewById<ConstraintLayout>(R.id.clBundlePrice).visible()

            }
        }
    }

}
