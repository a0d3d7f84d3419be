/*
 * Fills a popular product row with the title, an image loaded through Coil and the price. When the
 * old price is higher, it shows the price in the discount colour beside the old price struck
 * through. Otherwise it shows the price alone in black.
 */
package com.elnotor.mom.ui.search_new.adapter

import android.graphics.Paint
import android.view.View

import coil.load

import com.ralletro.app.ui.search_new.model.ProductModel
import com.elnotor.mom.R
import com.elnotor.mom.utils.MSUtils
import com.elnotor.mom.utils.formatNumber
import com.elnotor.mom.utils.gone
import com.elnotor.mom.utils.visible

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.viewholders.FlexibleViewHolder

import kotlinx.android.synthetic.main.item_popular_products_search.view.*

class PopularProductsAdapterViewHolder(view: View, adapter: FlexibleAdapter<*>) :
    FlexibleViewHolder(view, adapter) {

    fun bindData(product: ProductModel) = with(itemView) {

        tvTitle.text = product.title
        ivProduct.load(product.photoUrl)

        tvPrice.text = resources.getString(R.string.aed_space)
            .plus(formatNumber(product.price))

        if (product.price.toDouble() < product.priceOld.toDouble()) {
            tvPrice.setTextColor(MSUtils.getColor(itemView.context, R.color.discount_red))
            tvRegularPriceLow.text = resources.getString(R.string.aed_space)
                .plus(formatNumber(product.priceOld))
            tvRegularPriceLow.paintFlags =
                tvRegularPriceLow.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            tvRegularPriceLow.visible()
        } else {
            // Colour and visibility are reset here because the holder may be reused from a
            // discounted row.
            tvPrice.setTextColor(MSUtils.getColor(itemView.context, R.color.text_black))
            tvRegularPriceLow.gone()
        }

    }
}
