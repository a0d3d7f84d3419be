/*
 * Represents one circular image in a FlexibleAdapter list, pairing an image string and MediaType
 * with an id, and binds them to the item_circle_image layout through CircleImageAdapterViewHolder.
 */
package com.elnotor.mom.ui.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elnotor.mom.R
import com.elnotor.mom.utils.MediaType
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible

class CircleImageAdapterItem(val image: String, val itemId: String, val type: MediaType) : AbstractFlexibleItem<CircleImageAdapterViewHolder>() {

    /**
     * Identity is image plus type and itemId is ignored, so two items with the same image and type
     * but different ids count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (other is CircleImageAdapterItem) {
            return other.image == image && other.type == type
        }
        return false
    }

    override fun createViewHolder(view: View, adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>): CircleImageAdapterViewHolder {
        return CircleImageAdapterViewHolder(view, adapter)
    }

    override fun bindViewHolder(adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?, holder: CircleImageAdapterViewHolder, position: Int, payloads: MutableList<Any>?) {
        holder.bindData(image, type)
    }

    /**
     * Hashing only image stays consistent with equals, since equal items always share an image.
     */
    override fun hashCode(): Int {
        return image.hashCode()
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_circle_image
    }
}
