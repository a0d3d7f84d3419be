/*
 * Wraps a HomeScreenItem, a Context and an optional width as a row that inflates
 * layout_item_block_5. On each bind it passes the item, the click callback and the width to a
 * Product6AdapterViewHolder. Like the other product blocks, it treats two items with the same
 * category_id as equal.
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

class ProductBlock6AdapterItem(
    val productItem: HomeScreenItem,
    val context: Context,
    private val onClickCallBack: (Int, HomeScreenItem) -> Unit,
    val width: Int?
) : AbstractFlexibleItem<Product6AdapterViewHolder>() {


    override fun equals(other: Any?): Boolean {
        return other is ProductBlock6AdapterItem && other.productItem.category_id == productItem.category_id
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>
    ): Product6AdapterViewHolder {
        return Product6AdapterViewHolder(view, adapter)
    }

    /**
     * The position and payloads arguments are not read, so each call passes the same three values
     * to bindData.
     */
    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?,
        holder: Product6AdapterViewHolder,
        position: Int, payloads: MutableList<Any>?
    ) {
        holder.bindData(productItem, onClickCallBack, width)
    }

    /**
     * Mirrors equals: hashing category_id alone keeps equal items on equal hash codes.
     */
    override fun hashCode(): Int {
        return productItem.category_id.hashCode()
    }

    override fun getLayoutRes(): Int {
        return R.layout.layout_item_block_5
    }


}
