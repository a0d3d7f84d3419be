/*
 * Feeds a spinner one row per string in data using the country_list_item layout; a null list
 * counts as 0 rows, so no row is then requested.
 */
package com.elnotor.mom.ui.cart.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView

import com.elnotor.mom.R

/**
 * Spinner rows of the pickup dates or times; a null list shows nothing.
 */
class PickUpDateAdapter(
    activity: Activity,
    var data: List<String>?
) : BaseAdapter() {
    var inflter: LayoutInflater = LayoutInflater.from(activity)
    override fun getCount(): Int = data?.size ?: 0

    override fun getItem(i: Int): Any? = data?.get(i)

    override fun getItemId(i: Int): Long = i.toLong()

    override fun getView(i: Int, view: View?, viewGroup: ViewGroup): View {
        // Reuses a recycled row; otherwise inflates one without attaching it, since the spinner
        // adds it itself.
        val row = view ?: inflter.inflate(R.layout.country_list_item, viewGroup, false)
        row.findViewById<TextView>(R.id.textView).text = data?.get(i)
        return row
    }
}
