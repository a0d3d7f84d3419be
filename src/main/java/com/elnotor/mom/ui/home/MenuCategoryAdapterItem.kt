/*
 * Shows one menu category as a FlexibleAdapter item. The adapter builds a
 * MenuCategoryAdapterViewHolder from menu_list_item. On bind, the item passes its category and
 * click callback to the holder's bindData.
 */
package com.elnotor.mom.ui.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elnotor.mom.R
import com.elnotor.mom.data.model.response.MenuCategoryListRS
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible

class MenuCategoryAdapterItem(
    val category: MenuCategoryListRS,
    val itemClickCallBack: (Int, String, String) -> Unit
) :
    AbstractFlexibleItem<MenuCategoryAdapterViewHolder>() {

    /**
     * Equality uses only category.id, so two items with the same id match in the adapter even if
     * their other fields differ.
     */
    override fun equals(other: Any?): Boolean {
        return other is MenuCategoryAdapterItem && other.category.id == category.id
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>
    ): MenuCategoryAdapterViewHolder {
        return MenuCategoryAdapterViewHolder(view, adapter)
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?,
        holder: MenuCategoryAdapterViewHolder,
        position: Int,
        payloads: MutableList<Any>?
    ) {
        // Payloads are ignored, so every bind, partial or full, rebinds the whole category.
        holder.bindData(category, itemClickCallBack)
    }

    /**
     * Hashes the same id that equals compares, so equal items always share a hash code.
     */
    override fun hashCode(): Int {
        return category.id.hashCode()
    }

    override fun getLayoutRes(): Int {
        return R.layout.menu_list_item
    }
}
