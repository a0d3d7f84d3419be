package com.elnotor.mom.ui.profile.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elnotor.mom.R
import com.elnotor.mom.data.model.response.MyOrders
import com.elnotor.mom.data.model.response.ShippingAssignment
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible

/**
 * This is one row per shipping assignment. Every row shares the same order, which may be null.
 */
class OrderDetailAdapterItem (val mData : ShippingAssignment, val myOrder: MyOrders?) :
    AbstractFlexibleItem<OrderDetailAdapterViewHolder>() {
    /**
     * When an item is equal to another?
     * Write your own concept of equals, mandatory override.
     * For more info see [.equals] method in [AbstractFlexibleItem].
     *
     * @param other the other item
     * @return true if the items are considered equals, false otherwise
     */
    override fun equals(other: Any?): Boolean {
        // Equality is decided by mData; every row shares the same myOrder.
        return other is OrderDetailAdapterItem && mData == other.mData
    }

    /**
     * The ViewHolder used by this item.
     * Class will be used to cast the ViewHolder retrieved by the adapter.
     *
     * @param view
     * @param adapter
     * @return a new instance of the ViewHolder of your items.
     */
    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>
    ): OrderDetailAdapterViewHolder {
        return OrderDetailAdapterViewHolder(view, adapter)
    }

    /**
     * The items' layout resource id to inflate.
     *
     * @return the layout resource id as int
     */
    override fun getLayoutRes(): Int {
        return R.layout.order_detail_list_item
    }

    /**
     * Binds the data of this item with the given ViewHolder.
     * Called by FlexibleAdapter onBindViewHolder method.
     *
     * @param adapter               the reference of the adapter: this adapter MUST be of type FlexibleAdapter
     * @param holder                the ViewHolder instance created in [.createViewHolder]
     * @param position              the position to bind
     * @param payloads a list of "payloads" to efficiently update the item
     */
    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?,
        holder: OrderDetailAdapterViewHolder,
        position: Int,
        payloads: List<Any>?
    ) {
        // The holder fills the header and the nested product list from myOrder, not from mData.
        holder.bindData(mData,myOrder)
    }
    override fun hashCode(): Int {
        // The hash depends on mData only, matching equals.
        return mData.hashCode()
    }



}
