/*
 * Square counterpart of the rectangle image item: it inflates item_square_image and binds the
 * image string and MediaType through SquareImageAdapterViewHolder. Two items count as equal when
 * both image and type match. itemId is carried but ignored by equals and hashCode.
 */
package com.elnotor.mom.ui.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elnotor.mom.R
import com.elnotor.mom.utils.MediaType
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible

class SquareImageAdapterItem(
    val image: String,
    val itemId: String,
    val type: MediaType
) :
    AbstractFlexibleItem<SquareImageAdapterViewHolder>() {
    override fun equals(other: Any?): Boolean {
        if (other is SquareImageAdapterItem) {
            // The same image with a different MediaType gives unequal items, even though their
            // hash codes match.
            return other.image == image && other.type == type
        }
        return false
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>
    ): SquareImageAdapterViewHolder {
        return SquareImageAdapterViewHolder(view, adapter)
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?,
        holder: SquareImageAdapterViewHolder,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        holder.bindData(image, type)
    }

    /**
     * Hashing only image keeps the contract, because equal items always share an image.
     */
    override fun hashCode(): Int {
        return image.hashCode()
    }

    override fun getLayoutRes(): Int {
        return R.layout.item_square_image
    }


}
