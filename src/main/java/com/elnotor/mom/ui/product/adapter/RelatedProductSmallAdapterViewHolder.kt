/*
 * Binds a RelatedItem into the small related-product row with the same steps as the full-size
 * related holder, but from different sources. The image goes straight through Coil, the product
 * type is read from typeId, and the bundle prices come from extensionAttributes. The title, the
 * like button's visibility and selection, and the wish-list callback with the clicked position
 * follow the same rules as the full-size holder. A bundle with a to-price also hides the regular
 * low price view.
 */
package com.elnotor.mom.ui.product.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import coil.Coil
import coil.request.ImageRequest
import com.elnotor.mom.R
import com.elnotor.mom.data.model.response.RelatedItem
import com.elnotor.mom.utils.formatNumber
import com.elnotor.mom.utils.gone
import com.elnotor.mom.utils.visible
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.viewholders.FlexibleViewHolder

class RelatedProductSmallAdapterViewHolder(view: View, adapter: FlexibleAdapter<*>) :
    FlexibleViewHolder(view, adapter) {
    fun bindData(
        productItem: RelatedItem,
        wishListCallBack: (Int, RelatedItem) -> Unit,
        isGuestUser: Boolean,
        isFromAdvancedSearch: Boolean
    ) {
        itemView.apply {
            with(findViewById<AppCompatImageView>(R.id.ivProduct)) {
                // The request data is img when it is present, and image otherwise.
                val productImg = productItem.img ?: productItem.image;
                val context = context
                // Coil's shared image loader for this context runs the request asynchronously, and
                // target(this) puts the result into this image view when it finishes, so the
                // picture can appear after bindData returns.
                val imageLoader = Coil.imageLoader(context)
                val request = ImageRequest.Builder(context).data(productImg).target(this).build()
                imageLoader.enqueue(request)
            }
            findViewById<AppCompatTextView>(R.id.tvTitle).text = productItem.name
            // The like button is hidden for guests and for advanced search rows, and shown
            // otherwise, so a recycled row never keeps the wrong visibility.
            if (isGuestUser || isFromAdvancedSearch) {
                findViewById<AppCompatImageView>(R.id.btnLike).gone()
            } else {
                findViewById<AppCompatImageView>(R.id.btnLike).visible()
            }
            // A non-null isWishList selects the button unless it is 0; when it is null, the
            // selection is not touched.
            productItem.isWishList?.let {
                findViewById<AppCompatImageView>(R.id.btnLike).setSelected(productItem.isWishList != 0)
            }
            // The position is taken at click time, so it matches the row's position when the user
            // taps it.
            findViewById<AppCompatImageView>(R.id.btnLike).setOnClickListener {
                wishListCallBack(adapterPosition, productItem)
            }
            // The gift-card check here uses typeId, not type. Gift cards show minPrice with the
            // from label and other types show finalPrice with the plain label, and each is set
            // only when that price is non-null.
            if (productItem.typeId == "giftcard") {
                val minPrice = productItem.minPrice
                if (minPrice != null) {
                    findViewById<AppCompatTextView>(R.id.tvAED).text = context.getString(R.string.from_aed)
                    findViewById<AppCompatTextView>(R.id.tvPrice).text = formatNumber(minPrice)
                }
            } else {
                val finalPrice = productItem.finalPrice
                if (finalPrice != null) {
                    findViewById<AppCompatTextView>(R.id.tvAED).text = context.getString(R.string.aed)
                    findViewById<AppCompatTextView>(R.id.tvPrice).text = formatNumber(finalPrice)
                }
            }
            // The bundle range needs both extensionAttributes and its to-price to be non-null.
            // When they are, the single price and the regular low price are hidden, and the range
            // shows the currency label, a space and each value, for example 50 and 90.
            if (productItem.typeId == "bundle") {
                productItem.extensionAttributes?.let {
                    val toPrice = it.bundleProductToPrice
                    if (toPrice != null) {
                        val fromPrice = productItem.extensionAttributes?.bundleProductFromPrice
                        findViewById<AppCompatTextView>(R.id.tvAED).gone()
                        findViewById<AppCompatTextView>(R.id.tvPrice).gone()
                        findViewById<AppCompatTextView>(R.id.tvRegularPriceLow).gone()
                        findViewById<AppCompatTextView>(R.id.tvFromPrice).text =
                            resources.getString(R.string.aed) + " " + fromPrice
                        findViewById<AppCompatTextView>(R.id.tvToPrice).text =
                            resources.getString(R.string.aed) + " " + toPrice
                        findViewById<ConstraintLayout>(R.id.clBundlePrice).visible()
                    }
                }

            } else {
                // Rows that are not bundles show the single price again and hide the range, so a
                // row that last showed a bundle is reset.
                findViewById<AppCompatTextView>(R.id.tvAED).visible()
                findViewById<AppCompatTextView>(R.id.tvPrice).visible()
                findViewById<ConstraintLayout>(R.id.clBundlePrice).gone()
            }
        }
    }
}
