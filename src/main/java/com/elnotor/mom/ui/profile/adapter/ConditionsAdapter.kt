/*
 * Shows a list of Conditions in an adapter-backed list widget, one row per entry, with the entry's
 * name in the textView of country_list_item. A recycled row is reused when one is passed in.
 */
package com.elnotor.mom.ui.profile.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.elnotor.mom.R
import com.elnotor.mom.data.model.response.return_items.Conditions

class ConditionsAdapter(var context: Context, var conditions: List<Conditions>) : BaseAdapter() {
    var inflter: LayoutInflater

    init {
        inflter = LayoutInflater.from(context)
    }

    override fun getCount(): Int {
        return conditions.size
    }

    /**
     * Returns the Conditions object's toString, which may not match the name getView shows.
     */
    override fun getItem(i: Int): String {
        return conditions.get(i).toString()
    }

    override fun getItemId(i: Int): Long {
        return 0
    }

    override fun getView(i: Int, view: View?, viewGroup: ViewGroup): View {
        var view = view
        if (view == null) {
            view = inflter.inflate(R.layout.country_list_item, null)
        }
        val names = view?.findViewById<TextView>(R.id.textView)
        names?.text = conditions[i].name
        return view!!
    }
}
