/*
 * Binds one home-screen product poster. It sizes the card from the given width, loads the image
 * from the item's url, shows or hides the heading, and sets an underlined R.string.shop_now label
 * as the description. Everything is reset on each bind, so a recycled holder keeps no state from
 * its previous item.
 */
package com.elnotor.mom.ui.home

import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import coil.load
import com.google.android.material.card.MaterialCardView
import com.elnotor.mom.R
import com.elnotor.mom.data.model.response.HomeScreenItem
import com.elnotor.mom.utils.gone
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.viewholders.FlexibleViewHolder

class Product6AdapterViewHolder(view: View, adapter: FlexibleAdapter<*>) :
    FlexibleViewHolder(view, adapter) {


    fun bindData(
        productItem: HomeScreenItem, onClickCallBack: (Int, HomeScreenItem) -> Unit,width:Int?
    ) {

        // The width drives the card size. For example, a width of 370 gives (370 - 30) / 1.7 =
        // 200.0 for the card width, then 200 * 630 / 490 = 257.14, which toInt truncates to a
        // height of 257. When width is null, both values are null and the card's layoutParams is
        // set to null.
        val cardSizePoster=((width?.minus(30))?.div(1.7))
        // the card keeps a 490:630 width-to-height ratio
        val posterHeight=((cardSizePoster?.times(630))?.div(490))
        itemView.findViewById<MaterialCardView>(R.id.cvProductImage).layoutParams =
            cardSizePoster?.let { posterWidth ->
                posterHeight?.let { ConstraintLayout.LayoutParams(posterWidth.toInt(), it.toInt()) }
            }

        val imageView: AppCompatImageView = itemView.findViewById(R.id.ivProduct)
        imageView.load(productItem.url)

        with(itemView.findViewById<AppCompatTextView>(R.id.tvProductName)) {
            text = productItem.heading
            // Shown on each bind, then hidden when heading is null.
            visibility = View.VISIBLE
            if (productItem.heading == null) this.gone()
        }
        val content = itemView.context.resources.getString(R.string.shop_now)
        val spannableString = SpannableString(content)
        // The underline spans the whole string from index 0 to its length, with no span flags.
        spannableString.setSpan(
            UnderlineSpan(),
            0,
            spannableString.length,
            0
        )
        itemView.findViewById<AppCompatTextView>(R.id.tvDescription).text = spannableString


    }
}
