/*
 * Fills the name, city, first street line and phone text views of one address row from an
 * Addresse.
 */
package com.elnotor.mom.ui.cart.adapter

import android.view.View

import androidx.appcompat.widget.AppCompatTextView

import com.elnotor.mom.R
import com.elnotor.mom.data.model.response.Addresse

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.viewholders.FlexibleViewHolder

class AddressAdapterViewHolder(view: View, adapter: FlexibleAdapter<*>) :
    FlexibleViewHolder(view, adapter) {


    fun bindData(address: Addresse) {
        // Each bind looks up the views again with findViewById instead of holding references to
        // them.
        itemView.findViewById<AppCompatTextView>(R.id.tvName).text =
            "${address.firstname}" + "${address.lastname}"
        itemView.findViewById<AppCompatTextView>(R.id.tvAreaAddress).text = address.city
        // Only the first street line is shown, and a null street or an empty list yields null,
        // which leaves the view blank.
        itemView.findViewById<AppCompatTextView>(R.id.tvStreetAddress).text = address.street?.getOrNull(0)
        itemView.findViewById<AppCompatTextView>(R.id.tvMobileNumber).text = address.telephone
    }
}
