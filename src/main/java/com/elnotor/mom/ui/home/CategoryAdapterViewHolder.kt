/*
 * Shows a category's name in a category_list_item row.
 */
package com.elnotor.mom.ui.home

import android.view.View

import com.elnotor.mom.R
import com.elnotor.mom.data.model.response.MenuCategoryListRS

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.viewholders.FlexibleViewHolder

import kotlinx.android.synthetic.main.category_list_item.view.*

class CategoryAdapterViewHolder(view: View, adapter: FlexibleAdapter<*>) :
    FlexibleViewHolder(view, adapter) {
     fun bindData(category: MenuCategoryListRS){
         itemView.apply {
             tvCategory.text = category.name
             // The image is always the placeholder; nothing in the category selects it.
             ivCategory.setImageResource(R.drawable.ic_placeholder)
         }
     }
}
