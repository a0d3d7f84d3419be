/*
 * Holds one popular search row and fills its text view with the term after passing it through
 * convertHtmlToString.
 */
package com.elnotor.mom.ui.search

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.elnotor.mom.R
import com.elnotor.mom.utils.convertHtmlToString
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.viewholders.FlexibleViewHolder

class PopularAdapterViewHolder(view: View, adapter: FlexibleAdapter<*>) :
    FlexibleViewHolder(view, adapter) {

    fun bindData(string: String) {
        itemView.findViewById<AppCompatTextView>(R.id.textView).text =
            string.convertHtmlToString()

    }

}
