/*
 * Backs a RecyclerView of returned products with my_return_product_item rows, and the row count
 * comes from the list passed to setData. Each bind writes the same texts and a flat swatch and
 * makes the color and size views and their separators visible. setData clears the held list,
 * copies in the new items and redraws; null gives an empty list.
 */
package com.elnotor.mom.ui.myreturn.latest.adapters

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.elnotor.mom.R
import com.elnotor.mom.data.model.response.return_items.OrderDataItems
import com.elnotor.mom.utils.visible
import de.hdodenhof.circleimageview.CircleImageView

class ReturnListProductsAdapter(private val activityContext: Activity) :
    RecyclerView.Adapter<ReturnListProductsAdapter.ReturnProductsViewHolder>() {
    private var data: ArrayList<OrderDataItems> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReturnProductsViewHolder {

        val view: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.my_return_product_item, parent, false)

        return ReturnProductsViewHolder(view)
    }

    inner class ReturnProductsViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        fun bindView(position: Int) {
            // Fixed sample values; the bound data is not used here
            itemView.findViewById<AppCompatTextView>(R.id.tvTitle).text="Carter's"
            itemView.findViewById<AppCompatTextView>(R.id.tvType).text = "Easy Pull-On"
            itemView.findViewById<AppCompatTextView>(R.id.tvColor).text = "Navy Blue"
            itemView.findViewById<CircleImageView>(R.id.ivColor)
                .setImageDrawable(ColorDrawable(Color.parseColor("#000080")))
            itemView.findViewById<AppCompatTextView>(R.id.tvSize).text = "New Born"
            itemView.findViewById<AppCompatTextView>(R.id.tvPrice).text = "00"
            // These views are set visible on every bind rather than left to their state in the
            // layout.
            itemView.findViewById<AppCompatTextView>(R.id.tvColor).visible()
            itemView.findViewById<AppCompatTextView>(R.id.tvSize).visible()
            itemView.findViewById<View>(R.id.separatorColor).visible()
            itemView.findViewById<View>(R.id.separatorCategory).visible()
        }
    }

    override fun onBindViewHolder(holder: ReturnProductsViewHolder, position: Int) {
        holder.bindView(position)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Copies the items into the adapter's own list, so later changes to the caller's list do not
     * appear until setData is called again.
     */
    fun setData(data: List<OrderDataItems>?) {
        this.data.clear()
        if (data != null) {
            this.data.addAll(data)
        }
        notifyDataSetChanged()
    }
}
