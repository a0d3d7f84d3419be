/*
 * Renders a popular category row. It shows or hides the history icon, then sets the title either
 * to the bare category or to "keyword in category" with the category part styled.
 */
package com.elnotor.mom.ui.search_new.adapter

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.View

import androidx.core.content.res.ResourcesCompat

import com.elnotor.mom.R
import com.elnotor.mom.utils.FontSpan
import com.elnotor.mom.utils.gone
import com.elnotor.mom.utils.visible

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.viewholders.FlexibleViewHolder

import kotlinx.android.synthetic.main.item_popular_categories_search.view.*

class PopularCategoriesAdapterViewHolder(view: View, adapter: FlexibleAdapter<*>) :
    FlexibleViewHolder(view, adapter) {

    fun bindData(keyword: String, category: String, isHistory: Boolean) = with(itemView) {

        // Both branches set visibility because a recycled holder keeps the icon state of the row
        // it showed last.
        if (isHistory){
           ivIcon.visible()
        }else{
            ivIcon.gone()
        }

        // An empty keyword skips the spans, so no index arithmetic runs.
        if (keyword.isEmpty()) {
            tvTitle.text = category
        }else{
            val searchFullText= "$keyword in $category"
            val source = SpannableStringBuilder(searchFullText)

            // Highlight the category part
            val mainProduct = SpannableString(source)
            // keyword.length + 3 is the space just before the category. For keyword "tv" and
            // category "Audio", the text "tv in Audio" has length 11, so the span covers indexes 5
            // to 11, which is " Audio".
            mainProduct.setSpan(
                StyleSpan(Typeface.BOLD),
                keyword.length + 3,
                searchFullText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The same range also gets the gotham_rounded_medium font through FontSpan.
            mainProduct.setSpan(
                FontSpan(
                    ResourcesCompat.getFont(
                        context,
                        R.font.gotham_rounded_medium
                    )
                ), keyword.length + 3, searchFullText.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
            tvTitle.text = mainProduct

        }
    }
}
