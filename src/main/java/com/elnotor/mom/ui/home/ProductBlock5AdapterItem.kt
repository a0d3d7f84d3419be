/*
 * Wraps one HomeScreenItem as a FlexibleAdapter row on layout_item_block_5. The adapter calls
 * createViewHolder to build a ProductAdapterViewHolder, then bindViewHolder hands that holder the
 * item and the click callback. Equality and hashing rest only on category_id, so two wrappers for
 * the same category count as one item.
 */
package com.elnotor.mom.ui.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elnotor.mom.R
import com.elnotor.mom.data.model.response.HomeScreenItem
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible

class ProductBlock5AdapterItem(
    val productItem: HomeScreenItem,
    private val onClickCallBack: (Int, HomeScreenItem) -> Unit,
) : AbstractFlexibleItem<ProductAdapterViewHolder>() {


    /**
     * Only category_id is compared, so two items with category_id 3 but different url values are
     * equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is ProductBlock5AdapterItem && other.productItem.category_id == productItem.category_id
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>
    ): ProductAdapterViewHolder {
        return ProductAdapterViewHolder(view, adapter)
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?,
        holder: ProductAdapterViewHolder,
        position: Int, payloads: MutableList<Any>?
    ) {
        holder.bindData(productItem, onClickCallBack)
    }

    /**
     * Hashes the same single field that equals compares, so equal items always share a hash code.
     */
    override fun hashCode(): Int {
        return productItem.category_id.hashCode()
    }

    override fun getLayoutRes(): Int {
        return R.layout.layout_item_block_5
    }

}
