/*
 * Lists the user's orders in a RecyclerView, one item_my_orders card per MyOrders entry. setData
 * replaces the adapter's own list and redraws every row, and onBindViewHolder hands each position
 * to EventViewHolder.bindView. bindView fills the order header and shows the retry-payment action
 * for pending orders. It then builds up to four square thumbnails, one per distinct SKU. Clicks on
 * the card, the retry label and the delete icon go to the single OnItemClickListener set through
 * setClickListener, and each click passes the MyOrders currently at that row.
 */
package com.elnotor.mom.ui.profile.adapter

import android.app.Activity
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import coil.request.ImageResult
import com.elnotor.mom.R
import com.elnotor.mom.data.model.response.MyOrders
import com.elnotor.mom.data.model.response.ShippingAssignmentItems
import com.elnotor.mom.utils.MSUtils
import com.elnotor.mom.utils.MediaType
import com.elnotor.mom.utils.OrderStatus
import com.elnotor.mom.utils.gone
import com.elnotor.mom.utils.loadWithType
import com.elnotor.mom.utils.visible

class MyOrderListAdapter (private val activityContext: Activity) : RecyclerView.Adapter<MyOrderListAdapter.EventViewHolder>() {
    private var onClickItem: OnItemClickListener? = null
    /**
     * The adapter owns this list and fills it with copies of the caller's elements in setData, so
     * later changes to the caller's list do not show until setData is called again.
     */
    private var data = ArrayList<MyOrders>()

    var selectedPos: Int = 0
    fun setClickListener(listener: OnItemClickListener) {
        this.onClickItem = listener
    }

    /**
     * Each callback receives the whole MyOrders for the clicked row, not its index.
     */
    interface OnItemClickListener {
        fun onItemClick(selectedPosition: MyOrders)
        fun onRetryPaymentClick(selectedPosition: MyOrders)
        fun onItemDeleteClick(selectedPosition: MyOrders)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_my_orders, parent, false)
        return EventViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: EventViewHolder, position: Int) {
        holder.bindView(position)
    }

    inner class EventViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        fun bindView(position: Int) {
            val displayMetrics = DisplayMetrics()
            activityContext.windowManager.defaultDisplay.getMetrics(displayMetrics)
            val widthPix = MSUtils.dp2px(activityContext.resources, 22f)
            // Screen width minus four 22dp gaps and 100 px, split four ways. For example, at 1080
            // px wide with 22dp giving 66 px, 1080 - (264 + 100) = 716, so each thumbnail is 179
            // px.
            val totalActualWidthAvailable = displayMetrics.widthPixels - (widthPix * 4 + 100)
            val perViewWidth = totalActualWidthAvailable / 4
            val item: MyOrders = data[position]
            itemView.findViewById<AppCompatTextView>(R.id.tvTitle)?.text =
                item.extensionAttributes?.orderStatus

            // The retry label shows only for the PendingPayment and Pending status codes, and it
            // is hidden for every other status.
            itemView.findViewById<AppCompatTextView>(R.id.tvRetryPayment).visible(
                item.status == OrderStatus.PendingPayment.statusCode || item.status == OrderStatus.Pending.statusCode
            )


            // The listeners read adapterPosition when clicked, not the bound position, so a moved
            // row reports its current order. getOrNull turns the -1 given during removal into
            // null, and the click is then ignored.
            itemView.findViewById<AppCompatTextView>(R.id.tvRetryPayment).setOnClickListener {
                data.getOrNull(adapterPosition)?.let {
                    onClickItem?.onRetryPaymentClick(it)
                }
            }

            itemView.setOnClickListener {
                data.getOrNull(adapterPosition)?.let {
                    onClickItem?.onItemClick(it)
                }
            }
            itemView.findViewById<AppCompatImageView>(R.id.ivDeleteOrder).setOnClickListener {
                data.getOrNull(adapterPosition)?.let { onClickItem?.onItemDeleteClick(it) }
            }
            itemView.findViewById<AppCompatTextView>(R.id.tvOrderID)?.text = item.incrementId
            // createdAt is read as yyyy-MM-dd and shown as dd/MM/yyyy.
            itemView.findViewById<AppCompatTextView>(R.id.tvOrderPlacedDate)?.text =
                MSUtils.getDate(activityContext, item.createdAt, "yyyy-MM-dd", "dd/MM/yyyy")

            // Recycled holders still carry thumbnails from their last bind, so the holder must be
            // emptied first or images would pile up.
            itemView.findViewById<LinearLayout>(R.id.imageHolder)?.removeAllViews()
            // Grouping by sku gives one thumbnail per distinct product, in the order each SKU
            // first appears, however many line items share it.
            item.items?.groupBy { it.sku }
                ?.toList()?.forEachIndexed { index, productInfo ->
                    // At most four thumbnails; the fourth carries the count of the remaining products
                    if(index < 4) {
                        val child = activityContext.layoutInflater.inflate(
                            R.layout.item_order_products,
                            itemView.findViewById<LinearLayout>(R.id.imageHolder),
                            false
                        )

                        if(index == 3) {
                            child.findViewById<View>(R.id.productCountOverlay)?.visible()
                            // The overlay counts the distinct SKUs beyond the four shown. With 6
                            // SKUs it reads "+ 2", and with exactly 4 it is hidden again.
                            if (item.items?.groupBy { it.sku }?.size!! > 4) {
                                child.findViewById<TextView>(R.id.tvitemCount)?.text =
                                    "+ " + (item.items?.groupBy { it.sku }?.size!! - 4)
                            } else {
                                child.findViewById<RelativeLayout>(R.id.productCountOverlay)
                                    ?.gone()
                            }
                        }


                        // Height and width use the same value, so each thumbnail is a square of
                        // the width worked out above.
                        child.layoutParams?.height = perViewWidth.toInt()
                        child.layoutParams?.width = perViewWidth.toInt()


                        // Only the first line item of each SKU group supplies the image.
                        val shippingAssignmentItems: ShippingAssignmentItems? = productInfo.second.firstOrNull()
                        shippingAssignmentItems?.extensionAttributes?.image?.let { str_url ->
                            if(str_url.startsWith("http")) {
                                val imageView: ImageView = child.findViewById<AppCompatImageView>(R.id.ivCategory)
                                val imageLoader = Coil.imageLoader(imageView.context)
                                val request = ImageRequest.Builder(imageView.context)
                                    .data(str_url)
                                    .target(imageView)
                                    .listener(object : ImageRequest.Listener {
                                        override fun onStart(request: ImageRequest) {

                                        }

                                        override fun onCancel(request: ImageRequest) {

                                        }

                                        override fun onError(
                                            request: ImageRequest,
                                            throwable: Throwable
                                        ) {
                                            throwable.printStackTrace()
                                        }

                                        override fun onSuccess(
                                            request: ImageRequest,
                                            metadata: ImageResult.Metadata
                                        ) {

                                        }
                                    })
                                    .build()
                                // The request loads in the background into the target ImageView,
                                // so the thumbnail appears after bindView has returned.
                                imageLoader.enqueue(request)
                            }else{
                                child.findViewById<AppCompatImageView>(R.id.ivCategory).loadWithType(
                                    MediaType.Product,
                                    str_url, true
                                )
                            }
                        }
                        itemView.findViewById<LinearLayout>(R.id.imageHolder)?.addView(child)
                    }
                }
        }
    }

    /**
     * Clears and refills the list, then redraws every row; no per-item change notices are sent.
     */
    fun setData(data: List<MyOrders>) {
        this.data?.clear()
        this.data?.addAll(data)
        notifyDataSetChanged()
    }
}
