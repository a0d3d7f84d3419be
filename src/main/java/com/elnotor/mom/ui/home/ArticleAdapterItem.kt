/*
 * Wraps one BlogItem as a FlexibleAdapter row. The adapter inflates item_article, gets an
 * ArticleAdapterViewHolder from createViewHolder and, on each bind, passes the wrapped BlogItem to
 * the holder's bindData.
 */
package com.elnotor.mom.ui.home

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.elnotor.mom.R
import com.elnotor.mom.data.model.response.BlogItem

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible

class ArticleAdapterItem(val blogItem: BlogItem) : AbstractFlexibleItem<ArticleAdapterViewHolder>() {
    override fun getLayoutRes(): Int {
        return R.layout.item_article
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>
    ): ArticleAdapterViewHolder {
        return ArticleAdapterViewHolder(view, adapter)
    }

    /**
     * Position and payloads are ignored, so every bind redraws the whole row from blogItem.
     */
    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?,
        holder: ArticleAdapterViewHolder,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        holder.bindData(blogItem)
    }

    /**
     * Two wrappers around equal BlogItems count as one item, and hashCode uses the same BlogItem
     * so the two stay consistent.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is ArticleAdapterItem) other.blogItem == blogItem else false
    }

    override fun hashCode(): Int {
        return blogItem.hashCode()
    }
}
