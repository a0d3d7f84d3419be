/*
 * Binds one order-detail row. It fills the order header from the MyOrders passed in, then fills a
 * nested list of shipped products, one ShippingAdapterItem per distinct SKU.
 */
package com.elnotor.mom.ui.profile.adapter

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elnotor.mom.R
import com.elnotor.mom.data.model.response.MyOrders
import com.elnotor.mom.data.model.response.ShippingAssignment
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.viewholders.FlexibleViewHolder

class OrderDetailAdapterViewHolder (view: View, adapter: FlexibleAdapter<*>) : FlexibleViewHolder(view, adapter) {

    fun bindData(shippingAssignment: ShippingAssignment,  order : MyOrders?){

        // With a null order the header views are left as they are, so a recycled holder keeps the
        // previous row's text. Shipping date and tracking number are always blanked.
        order?.let {
            itemView.findViewById<AppCompatTextView>(R.id.tvOrderID).text = it.incrementId
            itemView.findViewById<AppCompatTextView>(R.id.tvShippingDate).text = ""
            itemView.findViewById<AppCompatTextView>(R.id.tvTrackingNumber).text =""
            itemView.findViewById<AppCompatTextView>(R.id.tvTitle).text = it.extensionAttributes?.orderStatus

        }


        itemView.findViewById<RecyclerView>(R.id.rvShippingItems).apply {
            layoutManager = LinearLayoutManager(context)
            // Each bind builds a new LayoutManager and adapter. Items are grouped by sku into
            // (sku, items) pairs, and a null order or null items list gives the adapter a null
            // list.
            adapter = FlexibleAdapter(order?.items?.groupBy { it.sku }?.toList()?.map { ShippingAdapterItem(it) })
        }







    }
}
