/*
 * Shows return requests in a RecyclerView, one item_my_returns_new row per ReturnItemsData, with
 * its status label, increment id and request date. setData replaces the whole list and redraws it.
 * A tap on a row passes that row's ReturnItemsData to the listener set through setClickListener.
 * The holder reads the adapter's list both when binding and when clicked, so both steps see the
 * list that setData last filled.
 */
package com.elnotor.mom.ui.myreturn.latest.adapters

import android.app.Activity
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.elnotor.mom.R
import com.elnotor.mom.data.model.response.return_items.ReturnItemsData
import com.elnotor.mom.utils.MSUtils

class MyReturnListNewAdapter(private val activityContext: Activity) :
    RecyclerView.Adapter<MyReturnListNewAdapter.EventViewHolder>() {
    /**
     * setData clears and refills this same list rather than replacing the reference.
     */
    private var data: ArrayList<ReturnItemsData> = ArrayList()
    private var onClickItem: OnItemClickListener? = null
    var selectedPos = 0
    fun setClickListener(listener: OnItemClickListener) {
        onClickItem = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventViewHolder {
        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_my_returns_new, parent, false)
        return EventViewHolder(view)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: EventViewHolder, position: Int) {
        holder.bindView(position)
    }

    inner class EventViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        fun bindView(position: Int) {

            val mDisplayMetrics = DisplayMetrics()
            activityContext.windowManager.defaultDisplay.getMetrics(mDisplayMetrics)
            MSUtils.dp2px(activityContext.resources, 22f)
            val widthPixels = mDisplayMetrics.widthPixels

            val item: ReturnItemsData = data[position]
            itemView.findViewById<AppCompatTextView>(R.id.tvTitle)?.text = item.extensionAttributes?.statusLabel
            itemView.findViewById<AppCompatTextView>(R.id.tvOrderID)?.text = item.incrementId
            // Reformats dateRequested from the year-first yyyy-MM-dd form into day-first
            // dd/MM/yyyy with slashes.
            itemView.findViewById<AppCompatTextView>(R.id.tvOrderPlacedDate)?.text = MSUtils.getDate(
                activityContext, item.dateRequested,  "yyyy-MM-dd",
                "dd/MM/yyyy"
            )
            itemView.setOnClickListener {
                // Reads the position at click time, not the bound position, so a row that moved
                // after binding still reports its current item; NO_POSITION means the row is being
                // removed, and the click is dropped.
                val pos = adapterPosition
                if (onClickItem != null && pos != RecyclerView.NO_POSITION) {
                    onClickItem!!.onViewReturnClick(data[pos])
                }
            }
        }
    }

    fun setData(data: List<ReturnItemsData>?) {
        this.data.clear()
        if (data != null) {
            this.data.addAll(data)
        }
        // Redraws every row because the whole list may differ; null input leaves the list empty.
        notifyDataSetChanged()
    }

    interface OnItemClickListener {
        fun onViewReturnClick(selectedPosition: ReturnItemsData)
    }
}
