/*
 * Binds a list of return requests into item_my_returns rows and reports clicks on each row's
 * view-return button. The adapter keeps its own list, which only setData replaces, and redraws
 * every row after each replacement. One listener, set through setClickListener, serves all rows.
 * Each row reads its item from that list both when it is bound and again at click time through
 * adapterPosition.
 */
package com.elnotor.mom.ui.myreturn.old.adapters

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

class MyReturnListAdapter(private val activityContext: Activity) :
    RecyclerView.Adapter<MyReturnListAdapter.EventViewHolder>() {

    var selectedPos = 0
    private var onClickItem: OnItemClickListener? = null
    /**
     * Owned copy of the items; the caller's list is copied in, so later changes to it do not reach
     * the adapter.
     */
    private var data: ArrayList<ReturnItemsData> = ArrayList()

    fun setClickListener(listener: OnItemClickListener) {
        this.onClickItem = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EventViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return EventViewHolder(inflater.inflate(R.layout.item_my_returns, parent, false))
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: EventViewHolder, position: Int) {
        holder.bindView(position)
    }

    /**
     * The old contents are always cleared first; null leaves the list empty, so a later empty view
     * shows no stale rows.
     */
    fun setData(data: List<ReturnItemsData>?) {
        this.data.clear()

        if (data != null) {
            this.data.addAll(data)
        }

        // Every row is rebound, since the new list may differ at any position.
        notifyDataSetChanged()
    }

    interface OnItemClickListener {
        fun onViewReturnClick(selectedPosition: ReturnItemsData)
    }

    /**
     * Inner so that rows can read the adapter's data and onClickItem directly.
     */
    inner class EventViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun bindView(position: Int) {
            val displayMetrics = DisplayMetrics()
            activityContext.windowManager.defaultDisplay.getMetrics(displayMetrics)
            MSUtils.dp2px(activityContext.resources, 22f)
            val mWidthPixels = displayMetrics.widthPixels

            val obj = data[position]
            // A null status clears the title, so a reused row never keeps its earlier text.
            itemView.findViewById<AppCompatTextView>(R.id.tvTitle)?.setText(obj.status)
            itemView.findViewById<AppCompatTextView>(R.id.tvOrderID)?.setText(obj.orderIncrementId)
            // MSUtils.getDate is given the input pattern yyyy-MM-dd and the output pattern
            // dd/MM/yyyy, so the requested date appears day first.
            itemView.findViewById<AppCompatTextView>(R.id.tvOrderPlacedDate)
                ?.setText(
                    MSUtils.getDate(
                        activityContext,
                        obj.dateRequested,
                        "yyyy-MM-dd",
                        "dd/MM/yyyy"
                    )
                )
            // Shows the ship-from value from the extension attributes; with no extension
            // attributes the text becomes null.
            itemView.findViewById<AppCompatTextView>(R.id.tvTotal)
                .setText(obj.extensionAttributes?.shipFrom)

            itemView.findViewById<AppCompatTextView>(R.id.btnViewReturn).apply {
                setOnClickListener {
                    // adapterPosition is read at click time instead of the bound position, and
                    // NO_POSITION is skipped, so a click during a data change never indexes a row
                    // that is no longer in the list.
                    if (onClickItem != null && adapterPosition != RecyclerView.NO_POSITION) {
                        onClickItem!!.onViewReturnClick(data[adapterPosition])
                    }
                }
            }
        }

    }
}
