package com.elnotor.mom.ui.search_new.adapter

import android.graphics.Paint
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import coil.load
import com.google.android.material.button.MaterialButton
import com.ralletro.app.ui.search_new.model.ProductModel
import com.elnotor.mom.R
import com.elnotor.mom.utils.MSUtils
import com.elnotor.mom.utils.formatNumber
import com.elnotor.mom.utils.gone
import com.elnotor.mom.utils.visible
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.viewholders.FlexibleViewHolder

/**
 * Looks up its views with findViewById on each bind instead of caching them in fields.
 */
class ProductAdapterViewHolder(view: View, adapter: FlexibleAdapter<*>) :
    FlexibleViewHolder(view, adapter) {

    fun bindData(
        productItem: ProductModel,
        wishListCallBack: (Int, ProductModel) -> Unit,
        isFromWishList: Boolean,
        isGuestUser: Boolean,
        isFromTopResult: Boolean
    ) {

        itemView.findViewById<AppCompatTextView>(R.id.tvTitle).text = productItem.title

        val url: String? = productItem.photoUrl
        // The placeholder is set before Coil loads the new url, so a reused row does not show the
        // previous product's image while the load runs.
        itemView.findViewById<AppCompatImageView>(R.id.ivProduct)
            .setImageResource(R.drawable.ic_placeholder)
        itemView.findViewById<AppCompatImageView>(R.id.ivProduct).load(url)

        itemView.findViewById<AppCompatTextView>(R.id.tvAED).text =
            itemView.context.getString(R.string.aed)

        val regularPrice: String = productItem.priceOld

        val price: String = productItem.price

        // Checks the first property with id "type_id"; if there is none, the safe call gives null
        // and the product is not a gift card.
        val isGiftCard: Boolean =
            productItem.properties.find { propertyModel -> propertyModel.id == "type_id" }?.value == "giftcard"

        if (isGiftCard) {
            // check is from price
            itemView.findViewById<AppCompatTextView>(R.id.tvAED).text =
                itemView.context.getString(R.string.from_aed)

            // A gift card shows the current price when it is positive and otherwise the old price.
            // For example, price "0" and priceOld "150" show "from" with 150.
            itemView.findViewById<AppCompatTextView>(R.id.tvPrice).text =
                if (price.toDouble() > 0) price.formatNumber() else regularPrice.formatNumber()

        } else {
            itemView.findViewById<AppCompatTextView>(R.id.tvAED).text =
                itemView.context.getString(R.string.aed)

            itemView.findViewById<AppCompatTextView>(R.id.tvPrice).text = price.formatNumber()
        }

        // check is special price

        itemView.findViewById<AppCompatTextView>(R.id.tvRegularPriceLow)
            .visible(price.toDouble() < regularPrice.toDouble())

        // A discount means the price is strictly below priceOld. For example, 80 against 100 shows
        // a red 80 and a struck-through 100. Equal prices hide the old price and use black text.
        if (price.toDouble() < regularPrice.toDouble()) {
            itemView.findViewById<AppCompatTextView>(R.id.tvPrice)
                .setTextColor(MSUtils.getColor(itemView.context, R.color.discount_red))

            itemView.findViewById<AppCompatTextView>(R.id.tvAED)
                .setTextColor(MSUtils.getColor(itemView.context, R.color.discount_red))
        } else {
            itemView.findViewById<AppCompatTextView>(R.id.tvPrice)
                .setTextColor(MSUtils.getColor(itemView.context, R.color.text_black))

            itemView.findViewById<AppCompatTextView>(R.id.tvAED)
                .setTextColor(MSUtils.getColor(itemView.context, R.color.text_black))
        }

        // The text is set even when the view is hidden, so it is ready on the next bind.
        itemView.findViewById<AppCompatTextView>(R.id.tvRegularPriceLow).text =
            itemView.resources.getString(R.string.aed_space) + regularPrice.toString().formatNumber()

        // OR keeps the existing paint flags and adds strike-through. Setting it again on a reused
        // row changes nothing.
        itemView.findViewById<AppCompatTextView>(R.id.tvRegularPriceLow).paintFlags =
            itemView.findViewById<AppCompatTextView>(R.id.tvRegularPriceLow)
                .getPaintFlags() or Paint.STRIKE_THRU_TEXT_FLAG

        // Uses the last "availability" property, while the gift card check uses the first
        // "type_id".
        val isOutOfStock =
            productItem.properties.findLast { propertyModel -> propertyModel.id == "availability" }?.value == "out of stock"

        if (isOutOfStock) {
            itemView.findViewById<MaterialButton>(R.id.btnOutOfStock).visible()
            itemView.findViewById<MaterialButton>(R.id.btnBestDeal).gone()
        } else {
            itemView.findViewById<MaterialButton>(R.id.btnOutOfStock).gone()
            // The deal badge is hidden first, so a product with no special offers does not keep an
            // earlier row's badge.
            itemView.findViewById<MaterialButton>(R.id.btnBestDeal).gone()

            // Each offer overwrites the badge, so the last offer decides. If its title is empty,
            // the badge is hidden even when an earlier offer had a title.
            productItem.specialOffers.forEach { offer ->
                if (offer.title.isNotEmpty()) {
                    itemView.findViewById<MaterialButton>(R.id.btnBestDeal).text = offer.title
                    itemView.findViewById<MaterialButton>(R.id.btnBestDeal).visible()
                } else {
                    itemView.findViewById<MaterialButton>(R.id.btnBestDeal).gone()
                }
            }
        }

        // Top results never show the heart; other rows hide it only for guest users.
        if (!isFromTopResult) {
            itemView.findViewById<AppCompatImageView>(R.id.btnLike).visible(isGuestUser.not())

            itemView.findViewById<AppCompatImageView>(R.id.btnLike).isSelected =
                productItem.isWishlist

            /* wish list click */
            itemView.findViewById<AppCompatImageView>(R.id.btnLike).setOnClickListener {
                // adapterPosition is read when the heart is clicked, not when the row is bound, so
                // it follows inserts and removals made after binding.
                wishListCallBack.invoke(adapterPosition, productItem)
            }

        } else {
            itemView.findViewById<AppCompatImageView>(R.id.btnLike).gone()
        }
    }
}
