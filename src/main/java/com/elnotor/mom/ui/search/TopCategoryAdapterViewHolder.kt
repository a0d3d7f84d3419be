/*
 * Holds one top-category row and writes the category name into its text view.
 */
package com.elnotor.mom.ui.search

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.elnotor.mom.R
import com.elnotor.mom.utils.MediaType
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.viewholders.FlexibleViewHolder

class TopCategoryAdapterViewHolder(view: View, adapter: FlexibleAdapter<*>) :
    FlexibleViewHolder(view, adapter) {

    /**
     * Looks up the name view on every bind instead of keeping it in a field.
     */
    fun bindData(categoryName: String, type: MediaType) {
        val tvItem: AppCompatTextView = itemView.findViewById(R.id.name)
        tvItem.text = categoryName
    }

}
