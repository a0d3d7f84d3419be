/*
 * Feeds a spinner one row per PickUpPlaceData, showing its name in the country_list_item layout,
 * and returns the whole object from getItem so the caller can read the chosen place.
 */
package com.elnotor.mom.ui.cart.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import com.elnotor.mom.R
import com.elnotor.mom.data.model.response.PickUpPlaceData

/**
 * Spinner rows of the pickup stores and warehouses, one name each.
 */
class PickUpPlaceAdapter(
    activity: Activity,
    var data: List<PickUpPlaceData>
) : BaseAdapter() {
    var inflter: LayoutInflater = LayoutInflater.from(activity)
    /**
     * An empty list gives 0 rows; unlike the date adapter, data cannot be null here.
     */
    override fun getCount(): Int = data.size

    override fun getItem(i: Int): Any = data[i]

    override fun getItemId(i: Int): Long = i.toLong()

    override fun getView(i: Int, view: View?, viewGroup: ViewGroup): View {
        val row = view ?: inflter.inflate(R.layout.country_list_item, viewGroup, false)
        row.findViewById<TextView>(R.id.textView).text = data[i].name
        return row
    }
}
