/*
 * Fills an item_article row from a BlogItem, reaching its views through Kotlin synthetic
 * properties on itemView.
 */
package com.elnotor.mom.ui.home

import android.annotation.SuppressLint
import android.view.View

import com.elnotor.mom.R
import com.elnotor.mom.data.model.response.BlogItem
import com.elnotor.mom.utils.MediaType
import com.elnotor.mom.utils.gone
import com.elnotor.mom.utils.loadWithType

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.viewholders.FlexibleViewHolder

import kotlinx.android.synthetic.main.item_article.view.*

class ArticleAdapterViewHolder(view: View, adapter: FlexibleAdapter<*>) :
    FlexibleViewHolder(view, adapter) {
    @SuppressLint("SetTextI18n")
    fun bindData(blogItem: BlogItem){
        itemView.apply {
            // A null featuredImg falls back to the placeholder drawable; otherwise the image loads
            // as the Product media type.
            blogItem.featuredImg?.let { ivArticle.loadWithType(MediaType.Product, it) }  ?: ivArticle.setImageResource(R.drawable.ic_placeholder)
            tvArticleTitle.text = "Article ${adapterPosition+1}"
            // The numbered heading is set, for example "Article 3" at adapter position 2, and then
            // hidden, so the row shows only the image and the blog title.
            tvArticleTitle.gone()
            tvArticleDesc.text = blogItem.title
        }
    }
}
