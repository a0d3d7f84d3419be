/*
 * Pairs a HomeScreenItem with layout_item_block_7. The adapter builds a
 * ProductBlock7AdapterItemViewHolder for that layout and, on each bind, passes it the item, the
 * click callback and the nullable width. Items are identified by category_id alone, in both equals
 * and hashCode.
 */
package com.elnotor.mom.ui.home

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elnotor.mom.R
import com.elnotor.mom.data.model.response.HomeScreenItem
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible

class ProductBlock7AdapterItem(
    val productItem: HomeScreenItem,
    val context: Context,
    private val onClickCallBack: (Int, HomeScreenItem) -> Unit,
    val width: Int?
) : AbstractFlexibleItem<ProductBlock7AdapterItemViewHolder>() {


    override fun equals(other: Any?): Boolean {
        // Every field other than category_id, such as url, is ignored, so an item whose image
        // changed still equals the old one.
        return other is ProductBlock7AdapterItem && other.productItem.category_id == productItem.category_id
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>
    ): ProductBlock7AdapterItemViewHolder {
        return ProductBlock7AdapterItemViewHolder(view, adapter)
    }

    /**
     * The position and payloads arguments are not read, so every bind calls bindData with the same
     * values.
     */
    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?,
        holder: ProductBlock7AdapterItemViewHolder,
        position: Int, payloads: MutableList<Any>?
    ) {
        holder.bindData(productItem, onClickCallBack, width)
    }

    override fun hashCode(): Int {
        return productItem.category_id.hashCode()
    }

    override fun getLayoutRes(): Int {
        return R.layout.layout_item_block_7
    }


}
