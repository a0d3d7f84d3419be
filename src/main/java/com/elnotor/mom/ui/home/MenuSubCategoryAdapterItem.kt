/*
 * Wraps one child category as a row of the nested list inside a top-level category panel. It
 * inflates menu_list_item and hands binding, along with the click callback, to
 * MenuSubCategoryAdapterViewHolder.
 */
package com.elnotor.mom.ui.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elnotor.mom.R
import com.elnotor.mom.data.model.response.MenuCategoryListRS
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible

class MenuSubCategoryAdapterItem(
    val category: MenuCategoryListRS,
    private val itemClickCallBack: (id: Int, name: String, parentName: String) -> Unit
) :
    AbstractFlexibleItem<MenuSubCategoryAdapterViewHolder>() {

    /**
     * Identity is the category id alone, so the adapter treats two items with the same id as the
     * same row; two items with null ids also compare equal.
     */
    override fun equals(other: Any?): Boolean {
        return other is MenuSubCategoryAdapterItem && other.category.id == category.id
    }

    override fun hashCode(): Int {
        // A null id hashes to 0, which keeps this consistent with equals.
        return category.id.hashCode()
    }

    override fun getLayoutRes(): Int {
        return R.layout.menu_list_item
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>
    ): MenuSubCategoryAdapterViewHolder {
        return MenuSubCategoryAdapterViewHolder(view, adapter)
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?,
        holder: MenuSubCategoryAdapterViewHolder,
        position: Int,
        payloads: MutableList<Any?>?
    ) {
        holder.bindData(category, itemClickCallBack)
    }

}
