/*
 * Gives a list or spinner one row per AvailableRegion, showing each region's name in a
 * country_list_item layout. It inflates a row only when no view is passed in to reuse.
 */
package com.elnotor.mom.ui.cart.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import com.elnotor.mom.R
import com.elnotor.mom.data.model.response.AvailableRegion

import java.util.ArrayList

class CityAdapter(
    var context:Context,
    var data:ArrayList<AvailableRegion>
):BaseAdapter() {
    var inflter: LayoutInflater = LayoutInflater.from(context)
    override fun getCount(): Int {
        return data.size
    }

    override fun getItem(i: Int): Any {
        return data[i]
    }

    /**
     * Every row reports id 0, so ids cannot tell rows apart.
     */
    override fun getItemId(i: Int): Long {
        return 0
    }

    override fun getView(i: Int, view: View?, viewGroup: ViewGroup): View {
        var view = view
        if (view == null) {
            view = inflter.inflate(R.layout.country_list_item, null)
        }
        // The label is found by an id taken from the materialdialogs datetime R class. If the row
        // has no such view, names is null and the row stays blank.
        val names: TextView? = view?.findViewById(com.afollestad.materialdialogs.datetime.R.id.textView)
        names?.text = data[i].name
        return view!!
    }
}
