/*
 * Row item for a single rectangular image that inflates item_rectangle_image and hands the image
 * string and MediaType to RectangleImageAdapterViewHolder on bind. Equality uses image and type.
 * itemId is kept on the item but plays no part in equality or hashing.
 */
package com.elnotor.mom.ui.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elnotor.mom.R
import com.elnotor.mom.utils.MediaType
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible

class RectangleImageAdapter(
    val image: String,
    val itemId: String,
    val type: MediaType
) :
    AbstractFlexibleItem<RectangleImageAdapterViewHolder>() {
    override fun equals(other: Any?): Boolean {
        if (other is RectangleImageAdapter) {
            // Two items with the same image but a different MediaType are not equal.
            return other.image == image && other.type==type
        }
        return false
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>
    ): RectangleImageAdapterViewHolder {
        return RectangleImageAdapterViewHolder(view, adapter)
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?,
        holder: RectangleImageAdapterViewHolder,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        holder.bindData(image, type)
    }

    /**
     * Uses image alone, which still agrees with equals because equal items always have the same
     * image.
     */
    override fun hashCode(): Int {
        return image.hashCode()
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_rectangle_image
    }


}
