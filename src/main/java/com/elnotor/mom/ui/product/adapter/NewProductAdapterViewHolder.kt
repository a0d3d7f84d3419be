/*
 * Fills one reusable product card from a ProductItem: image, title, prices, stock or label badge,
 * brand and wishlist button. bindData is its only entry point. Each view it touches is set both
 * ways, because the holder is rebound to other products. Bundles swap the single price for a
 * from-to range. A bundle with no to-price, or a null item, falls back to a placeholder image with
 * currency and like button hidden.
 */
package com.elnotor.mom.ui.product.adapter

import android.graphics.Paint
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import coil.imageLoader
import coil.request.ImageRequest
import com.elnotor.mom.R
import com.elnotor.mom.data.model.response.ProductItem
import com.elnotor.mom.utils.formatNumber
import com.elnotor.mom.utils.gone
import com.elnotor.mom.utils.inVisible
import com.elnotor.mom.utils.visible
import com.elnotor.mom.utils.MSUtils
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.viewholders.FlexibleViewHolder
import kotlinx.android.synthetic.main.item_related_product_home.view.*

class NewProductAdapterViewHolder(
    view: View, adapter: FlexibleAdapter<*>,
) : FlexibleViewHolder(view, adapter) {

    // Width is the full available width in pixels. The recycler is only handed on to the wishlist
    // callback.
    fun bindData(
        productItem: ProductItem?,
        wishListCallBack: (
            position: Int,
            productItem: ProductItem,
            recycler: RecyclerView?,
        ) -> Unit,
        isGuestUser: Boolean,
        width: Int?,
        recyclerview: RecyclerView? = null
    ) {
        if (productItem != null) {
            // Shown again here because the bundle and fallback paths below hide these views on a
            // reused holder.
            itemView.tvAED.visible()
            itemView.tvPrice.visible()

            // The enqueued request's Disposable is kept so the bundle fallback can cancel a load
            // that would replace its placeholder.
            val imageDisposable = productItem.extensionAttributes.image?.let {
                val view = itemView.ivProduct
                view.context.imageLoader.enqueue(
                    ImageRequest.Builder(view.context)
                        .data(it)
                        .target(view)
                        .build()
                )
            }

            if (imageDisposable == null)
                itemView.ivProduct.setImageResource(R.drawable.ic_placeholder)


            // Two 15 px margins are removed and about 2.8 cards fit across: width 1080 gives (1080
            // - 30) / 2.8 = 375.0.
            val cardViewWidth = width?.let { (it - 15 - 15) / 2.8 }
            // Height keeps a 200:173 ratio: 375.0 * 200 / 173 ≈ 433.5, which toInt below truncates
            // to 433.
            val layoutParms = cardViewWidth?.times(200)?.div(173)

            // Both sizes come from width, so they are null together. A null width leaves the layout
            // params as they were.
            cardViewWidth?.let {
                if (layoutParms != null) {
                    ConstraintLayout.LayoutParams(it.toInt(), layoutParms.toInt())
                } else {
                    null
                }
            }?.let { itemView.cvProductImage.layoutParams = it }
            itemView.tvTitle.text = productItem.name

            itemView.tvAED.text = productItem.extensionAttributes.storeCurrency

            // For a final price of 80 against a price of 100, the price and currency turn red and
            // the struck regular price shows.
            productItem.extensionAttributes.finalPrice?.let {
                itemView.tvPrice.text = formatNumber(it).toString()
                itemView.tvRegularPriceLow.visible(it.toDouble() < productItem.price)

                if (it.toDouble() < productItem.price) {
                    itemView.tvPrice.setTextColor(MSUtils.getColor(itemView.context, R.color.discount_red))
                    itemView.tvAED.setTextColor(MSUtils.getColor(itemView.context, R.color.discount_red))
                } else {
                    itemView.tvPrice.setTextColor(MSUtils.getColor(itemView.context, R.color.text_black))
                    itemView.tvAED.setTextColor(MSUtils.getColor(itemView.context, R.color.text_black))
                }
            }

            // Text and strike-through are set on every bind. The final-price check above decides
            // whether the line is seen.
            itemView.tvRegularPriceLow.text =
                itemView.resources.getString(R.string.aed_space) + formatNumber(productItem.price.toString())
            itemView.tvRegularPriceLow.paintFlags =
                itemView.tvRegularPriceLow.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG

            if (productItem.extensionAttributes.productStockQtyFlag == 0) { // Out of stock
                itemView.btnBestDeal.gone()
                itemView.btnOutOfStock.visible()
            } else {
                itemView.btnOutOfStock.gone()
                // The badge shows only with at least one label, and it carries the first label's
                // name.
                itemView.btnBestDeal.visible(
                    !productItem.extensionAttributes.productLabelData.isNullOrEmpty()
                )
                if (productItem.extensionAttributes.productLabelData?.isNotEmpty() == true)
                    itemView.btnBestDeal.text =
                        productItem.extensionAttributes.productLabelData?.get(0)?.labelname
            }

            itemView.btnLike.visible(isGuestUser.not())
            // A non-zero isWishlist marks the heart as selected.
            itemView.btnLike.isSelected = productItem.extensionAttributes.isWishlist != 0

            // Brand comes from the specification whose label is exactly "Brand". Without one, the
            // category view is hidden.
            productItem.extensionAttributes.specificationsDetails?.find { details ->
                details.label == "Brand"
            }?.value?.let {
                itemView.tvCategory.visible()
                itemView.tvCategory.text = it
            } ?: itemView.tvCategory.gone()

            // adapterPosition is read at click time, so the callback gets the item's current
            // position even after moves.
            itemView.btnLike.setOnClickListener {
                wishListCallBack.invoke(adapterPosition, productItem, recyclerview)
            }

            // Cleared only for a bundle without a to-price, which sends it to the same fallback as
            // a null item.
            var bundlePricePresent = true
            when (productItem.typeId) {
                //Handle Bundle product price case
                "bundle" -> {
                    val bundleToPrice = productItem.bundleProductToPrice
                    val bundleFromPrice = productItem.bundleProductFromPrice
                    if (bundleToPrice != null) {
                        // With a to-price, the single price, currency and regular price give way
                        // to the two range rows.
                        itemView.tvAED.gone()
                        itemView.tvPrice.gone()
                        itemView.tvRegularPriceLow.gone()
                        itemView.tvFromPrice.text =
                            itemView.resources.getString(R.string.aed) + " " + bundleFromPrice
                        itemView.tvToPrice.text =
                            itemView.resources.getString(R.string.aed) + " " + bundleToPrice
                        itemView.clBundleToPrice.visible()
                        itemView.clBundleFromPrice.visible()
                    } else {
                        bundlePricePresent = false
                    }
                }

                else -> {
                    // Hides range rows that a reused holder may still show from a bundle.
                    itemView.clBundleToPrice.gone()
                    itemView.clBundleFromPrice.gone()
                }
            }

            if (!bundlePricePresent) {
                // Cancels the image load so it cannot overwrite the placeholder set just below.
                imageDisposable?.dispose()
                itemView.tvAED.inVisible()
                itemView.btnLike.visible(false)
                itemView.ivProduct.setImageResource(R.drawable.ic_placeholder)
            }

        } else {
            itemView.tvAED.inVisible()
            itemView.btnLike.visible(false)
            itemView.ivProduct.setImageResource(R.drawable.ic_placeholder)
        }
    }
}
