/*
 * Wraps one third-level category as a row inside a second-level panel. It inflates menu_sub_menu
 * and binds through MenuSubCategoryAdapterViewHolder2, which reports taps through the stored
 * callback.
 */
package com.elnotor.mom.ui.home

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elnotor.mom.R
import com.elnotor.mom.data.model.response.MenuCategoryListRS
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible

class MenuSubCategoryAdapterItem2(
    val category: MenuCategoryListRS,
    val itemClickCallBack: (id: Int, name: String, parentName: String) -> Unit
) :
    AbstractFlexibleItem<MenuSubCategoryAdapterViewHolder2>() {

    /**
     * Equal whenever the category ids match, including when both are null; this is what the
     * adapter uses to tell rows apart.
     */
    override fun equals(other: Any?): Boolean {
        return other is MenuSubCategoryAdapterItem2 && other.category.id == category.id
    }

    override fun hashCode(): Int {
        // Matches equals: the same id gives the same hash, and a null id hashes to 0.
        return category.id.hashCode()
    }

    override fun getLayoutRes(): Int {
        return R.layout.menu_sub_menu
    }

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>
    ): MenuSubCategoryAdapterViewHolder2 {
        return MenuSubCategoryAdapterViewHolder2(view, adapter)
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?,
        holder: MenuSubCategoryAdapterViewHolder2,
        position: Int,
        payloads: MutableList<Any?>?
    ) {
        holder.bindData(category,itemClickCallBack)
    }

}
