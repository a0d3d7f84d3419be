/*
 * Wraps one media URL as a FlexibleAdapter item and picks a video or image layout and view type
 * from its MediaType. Video items get view type 2 and call bindVideo. Every other type gets view
 * type 1 and calls bindData with the id, placeholder and wrap flag.
 */
package com.elnotor.mom.ui.product.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elnotor.mom.R
import com.elnotor.mom.utils.MediaType
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible

class ImageAdapterItem(
    val url: String,
    val type: MediaType,
    val id: String? = null,
    val placeHolder: String? = null,
    val wrapContent: Boolean = false
) :
    AbstractFlexibleItem<ImageAdapterViewHolder>() {
    /**
     * Items match on url and type only; id, placeHolder and wrapContent are ignored.
     */
    override fun equals(other: Any?): Boolean {
        if (other is ImageAdapterItem)
            if (other.url == url && other.type == type)
                return true
        return false
    }

    /**
     * Hashing only the url keeps equal items, which share url and type, hashing equal.
     */
    override fun hashCode(): Int {
        return url.hashCode()
    }

    override fun getLayoutRes(): Int =
        when (type) {
            MediaType.Video -> R.layout.item_video
            else -> R.layout.item_image
        }

    override fun getItemViewType(): Int = when (type) {
        MediaType.Video -> 2
        else -> 1
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?
    ): ImageAdapterViewHolder {
        return ImageAdapterViewHolder(view, adapter!!)
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?,
        holder: ImageAdapterViewHolder,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        when (itemViewType) {
            1 -> holder.bindData(url, type, id, placeHolder, wrapContent)
            2 -> holder.bindVideo(url)
        }
    }

}
