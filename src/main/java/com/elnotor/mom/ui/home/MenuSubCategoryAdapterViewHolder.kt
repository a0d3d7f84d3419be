/*
 * Binds a second-level category row, which may itself expand into a list of third-level
 * MenuSubCategoryAdapterItem2 rows. Unlike the top-level row, the nested list is rebuilt on every
 * bind and keeps only children that are both active and marked for the menu. One listener per
 * holder restyles the +/- icon and the name when the panel opens or closes. It is re-registered on
 * each bind without being duplicated. Taps on the name pass this category's id, name and parent
 * name to the shared callback.
 */
package com.elnotor.mom.ui.home

import android.graphics.Color
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.florent37.expansionpanel.ExpansionLayout
import com.google.android.material.card.MaterialCardView
import com.elnotor.mom.R
import com.elnotor.mom.data.model.response.MenuCategoryListRS
import com.elnotor.mom.utils.gone
import com.elnotor.mom.utils.visible
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.common.FlexibleItemDecoration
import eu.davidea.viewholders.FlexibleViewHolder

class MenuSubCategoryAdapterViewHolder(view: View, adapter: FlexibleAdapter<*>) :
    FlexibleViewHolder(view, adapter) {
    /**
     * Created once with the holder, so the same instance can be removed and re-added on every
     * bind. When expanded the icon shows "-" with grey text and the medium font; when collapsed it
     * shows "+" with the menu_text_color resource and the book font.
     */
    val listener = ExpansionLayout.Listener { _, expanded ->
        if (expanded) {
            itemView.findViewById<AppCompatTextView>(R.id.icExpandCollapse).text = "-"
            itemView.findViewById<AppCompatTextView>(R.id.tvMenuItem).setTextColor(Color.parseColor("#6A6A6A"))
            itemView.findViewById<AppCompatTextView>(R.id.tvMenuItem).typeface = ResourcesCompat.getFont(
                itemView.context,
                R.font.gotham_rounded_medium
            )
        } else {
            itemView.findViewById<AppCompatTextView>(R.id.icExpandCollapse).text = "+"
            itemView.findViewById<AppCompatTextView>(R.id.tvMenuItem).setTextColor(itemView.context.resources.getColor(R.color.menu_text_color))
            itemView.findViewById<AppCompatTextView>(R.id.tvMenuItem).typeface = ResourcesCompat.getFont(
                itemView.context,
                R.font.gotham_rounded_book
            )
        }
    }

    fun bindData(
        category: MenuCategoryListRS,
        itemClickCallBack: (id: Int, name: String, parentName: String) -> Unit
    ) {
        // A fresh adapter on each bind replaces whatever list the reused RecyclerView showed for
        // its previous category.
        val subMenuAdapter = FlexibleAdapter<MenuSubCategoryAdapterItem2>(ArrayList())

        itemView.findViewById<View>(R.id.progress).gone()
        itemView.findViewById<AppCompatTextView>(R.id.tvMenuItem).text = category.name
        // The float overload of setTextSize takes scaled pixels, so this is 14sp.
        itemView.findViewById<AppCompatTextView>(R.id.tvMenuItem).textSize=14f

        if ((category.childrenData?.size ?: 0) > 0) {
            itemView.findViewById<AppCompatTextView>(R.id.icExpandCollapse).visible()
            itemView.findViewById<ExpansionLayout>(R.id.expansionLayout).isEnabled = true
            itemView.findViewById<RecyclerView>(R.id.rvSubMenu).adapter = subMenuAdapter
            itemView.findViewById<RecyclerView>(R.id.rvSubMenu).layoutManager = LinearLayoutManager(itemView.context)
            itemView.findViewById<MaterialCardView>(R.id.cvSubMenu).setBackgroundColor(Color.WHITE)
            if (itemView.findViewById<RecyclerView>(R.id.rvSubMenu).itemDecorationCount == 0) {
                itemView.findViewById<RecyclerView>(R.id.rvSubMenu).addItemDecoration(
                    FlexibleItemDecoration(itemView.context)
                        .withDefaultDivider()
                )
            }
            // Both flags must be exactly true, and null counts as false. For example, children
            // with (active, inMenu) of (true,true), (true,false) and (true,null) yield one row.
            // Each kept child gets this category's name as parentName so its tap can report it.
            subMenuAdapter.updateDataSet(category.childrenData?.filter { it.isActive == true && it.includeInMenu==true }
                ?.map { child ->
                    child.parentName = category.name
                    MenuSubCategoryAdapterItem2(
                        child,
                        itemClickCallBack
                    )
                }
            )
            // Removing the same listener instance first keeps it registered exactly once, however
            // many times the holder is rebound.
            itemView.findViewById<ExpansionLayout>(R.id.expansionLayout).removeListener(listener)
            itemView.findViewById<ExpansionLayout>(R.id.expansionLayout).addListener(listener)
        } else {
            // Shut without animation so a recycled row that was open does not stay expanded with
            // nothing to show.
            itemView.findViewById<ExpansionLayout>(R.id.expansionLayout).collapse(false)
            itemView.findViewById<ExpansionLayout>(R.id.expansionLayout).isEnabled = false
            itemView.findViewById<AppCompatTextView>(R.id.icExpandCollapse).gone()
        }

        itemView.findViewById<AppCompatTextView>(R.id.icExpandCollapse).setOnClickListener {
            itemView.findViewById<ExpansionLayout>(R.id.expansionLayout).toggle(true)
        }
        itemView.findViewById<AppCompatTextView>(R.id.tvMenuItem).setOnClickListener {
            category.id?.let { id ->
                itemClickCallBack(
                    id, category.name ?: "", category.parentName ?: ""
                )
            }
        }
    }
}
