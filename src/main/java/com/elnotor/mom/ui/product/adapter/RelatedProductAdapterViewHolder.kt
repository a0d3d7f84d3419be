/*
 * Fills one related-product row from a RelatedItem: the image, the title, a price whose label and
 * source depend on the item type, and a like button whose clicks go back through the passed
 * callback. The show and hide steps come in pairs across the branches, so a recycled row that last
 * showed one product type is reset when it shows another.
 */
package com.elnotor.mom.ui.product.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.elnotor.mom.R
import com.elnotor.mom.data.model.response.RelatedItem
import com.elnotor.mom.utils.MediaType
import com.elnotor.mom.utils.formatNumber
import com.elnotor.mom.utils.gone
import com.elnotor.mom.utils.loadWithType
import com.elnotor.mom.utils.visible
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.viewholders.FlexibleViewHolder

class RelatedProductAdapterViewHolder(view: View, adapter: FlexibleAdapter<*>) :
    FlexibleViewHolder(view, adapter) {
    fun bindData(
        productItem: RelatedItem,
        wishListCallBack: (Int, RelatedItem) -> Unit,
        isGuestUser: Boolean,
        isFromAdvancedSearch: Boolean
    ) {
        itemView.apply {
            // The image source is img, or image when img is null, and loadWithType is given the
            // Product media type along with that source.
            with(findViewById<AppCompatImageView>(R.id.ivProduct)) {
                loadWithType(
                    MediaType.Product,
                    productItem.img ?: productItem.image
                )
            }
            findViewById<AppCompatTextView>(R.id.tvTitle).text = productItem.name
            // Gift cards show minPrice under the from label, and every other type shows finalPrice
            // under the plain currency label; each text is set only when its price is non-null.
            if (productItem.type == "giftcard") {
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
            // The like button is hidden for guest users and for rows from advanced search, and
            // shown otherwise, so a recycled row never keeps the other state.
            if (isGuestUser || isFromAdvancedSearch) {
                findViewById<AppCompatImageView>(R.id.btnLike).gone()
            } else {
                findViewById<AppCompatImageView>(R.id.btnLike).visible()
            }
            // Any non-null isWishList other than 0 marks the button as selected, so 1 selects it
            // and 0 clears it.
            productItem.isWishList?.let {
                findViewById<AppCompatImageView>(R.id.btnLike).setSelected(productItem.isWishList != 0)
            }
            // adapterPosition is read when the click happens, not at bind time, so the callback
            // gets the row's position as it is at that moment.
            findViewById<AppCompatImageView>(R.id.btnLike).setOnClickListener {
                wishListCallBack(adapterPosition, productItem)
            }
            // This runs after the price block so that, for a bundle with a to-price, it replaces
            // the single price with a range. For example, a from-price of 50 and a to-price of 90
            // become the currency label, a space and 50, and the same label, a space and 90.
            if (productItem.type == "bundle") {
                productItem.bundleProductToPrice?.let { toPrice ->
                    val fromPrice = productItem.bundleProductFromPrice
                    findViewById<AppCompatTextView>(R.id.tvAED).gone()
                    findViewById<AppCompatTextView>(R.id.tvPrice).gone()
                    findViewById<AppCompatTextView>(R.id.tvFromPrice).text =
                        resources.getString(R.string.aed) + " " + fromPrice
                    findViewById<AppCompatTextView>(R.id.tvToPrice).text =
                        resources.getString(R.string.aed) + " " + toPrice
                    findViewById<ConstraintLayout>(R.id.clBundlePrice).visible()
                }
            } else {
                // Rows that are not bundles hide the range and show the single price again, which
                // undoes a bundle layout left on a recycled view.
                findViewById<ConstraintLayout>(R.id.clBundlePrice).gone()
                findViewById<AppCompatTextView>(R.id.tvAED).visible()
                findViewById<AppCompatTextView>(R.id.tvPrice).visible()
            }
        }
    }
}
