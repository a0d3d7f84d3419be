/*
 * Supplies AreaItem entries to a list-style view, showing each item's city in a country_list_item
 * row. Rows are inflated only when getView gets no view to reuse.
 */
package com.elnotor.mom.ui.cart.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.elnotor.mom.R
import com.elnotor.mom.data.model.response.AreaItem

class AreaAdapter(
    var context: Context,
    var data: ArrayList<AreaItem>
) : BaseAdapter() {
    var inflter: LayoutInflater = LayoutInflater.from(context)

    override fun getCount(): Int {
        return data.size
    }

    override fun getItem(i: Int): Any {
        return data[i]
    }

    /**
     * Every item reports id 0, so ids cannot tell rows apart.
     */
    override fun getItemId(i: Int): Long {
        return 0
    }

    override fun getView(i: Int, view: View?, viewGroup: ViewGroup): View {

        var view = view
        // A reused view skips inflation and only has its text replaced.
        if (view == null) {
            view = inflter.inflate(R.layout.country_list_item, null)
        }
        val textView = view?.findViewById(com.afollestad.materialdialogs.datetime.R.id.textView) as TextView?
        textView?.text = data[i]?.city
        return view!!
    }
}
