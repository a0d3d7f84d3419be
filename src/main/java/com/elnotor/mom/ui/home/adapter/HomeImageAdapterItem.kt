/*
 * Wraps one media URL as a flexible-adapter list item that shows either a video cell or an image
 * cell, depending on its MediaType. The adapter inflates the layout from getLayoutRes and builds
 * an ImageAdapterViewHolder in createViewHolder. bindViewHolder then sends videos to bindVideo and
 * every other type to bindData, along with the optional id, placeholder and wrap flag.
 */
package com.elnotor.mom.ui.home.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elnotor.mom.R
import com.elnotor.mom.utils.MediaType
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible

class HomeImageAdapterItem(
    val url: String,
    val type: MediaType,
    val id: String? = null,
    val placeHolder: String? = null,
    val wrapContent: Boolean = false
) :
    AbstractFlexibleItem<ImageAdapterViewHolder>() {
    /**
     * Two items match only when both url and type match, so id, placeHolder and wrapContent never
     * affect equality.
     */
    override fun equals(other: Any?): Boolean {
        if (other is HomeImageAdapterItem) {
            return other.url == this.url && other.type == this.type
        }
        return false
    }

    /**
     * Hashing only url stays consistent with equals, because equal items always share a url.
     */
    override fun hashCode(): Int {
        return url.hashCode()
    }

    override fun getItemViewType(): Int {
        return if (type == MediaType.Video) 2 else 1
    }

    override fun getLayoutRes(): Int {
        return if (type == MediaType.Video) R.layout.item_video else R.layout.home_item_image
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>
    ): ImageAdapterViewHolder {
        return ImageAdapterViewHolder(view, adapter)
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
        holder: ImageAdapterViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // View type 1 covers every non-video type, which matches the image layout chosen in
        // getLayoutRes.
        if (itemViewType == 1)
            holder.bindData(url, type, id, placeHolder, wrapContent)
        else
            holder.bindVideo(url)

    }

}
