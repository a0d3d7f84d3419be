/*
 * Wraps one MenuCategoryListRS as a FlexibleAdapter row backed by category_list_item. The adapter
 * asks for the layout, builds a CategoryAdapterViewHolder and, on each bind, passes the wrapped
 * category to its bindData. Identity rests on the category id alone.
 */
package com.elnotor.mom.ui.home

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.elnotor.mom.R
import com.elnotor.mom.data.model.response.MenuCategoryListRS

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible

class CategoryAdapterItem(val category: MenuCategoryListRS) : AbstractFlexibleItem<CategoryAdapterViewHolder>() {
    override fun getLayoutRes(): Int {
       return R.layout.category_list_item
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>
    ): CategoryAdapterViewHolder {
        return CategoryAdapterViewHolder(view,adapter)
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?,
        holder: CategoryAdapterViewHolder,
        position: Int,
        payloads: MutableList<Any?>?
    ) {
        holder.bindData(category)
    }

    /**
     * Only ids are compared, so a category whose name changed but whose id did not still counts as
     * the same item; hashCode uses the same id to stay consistent.
     */
    override fun equals(other: Any?): Boolean {
       return if (other is CategoryAdapterItem) {
           other.category.id == category.id
       }else{
           false
       }
    }

    override fun hashCode(): Int {
        return category.id.hashCode()
    }
}
