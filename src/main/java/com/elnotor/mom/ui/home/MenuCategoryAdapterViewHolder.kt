/*
 * Binds one top-level menu category row: it shows the name and, when the category has children,
 * turns the row into an expandable panel whose nested MenuSubCategoryAdapterItem list is filled
 * only when the panel opens. The holder keeps one sub-list adapter for its whole lifetime. The
 * expansion listener is swapped on every bind, so a recycled row reacts only for its current
 * category. Taps on the name report the category through the callback, and taps on the +/- icon
 * animate the panel open or shut.
 */
package com.elnotor.mom.ui.home

import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.github.florent37.expansionpanel.ExpansionLayout
import com.elnotor.mom.R
import com.elnotor.mom.data.model.response.MenuCategoryListRS
import com.elnotor.mom.utils.gone
import com.elnotor.mom.utils.visible
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.common.FlexibleItemDecoration
import eu.davidea.viewholders.FlexibleViewHolder

class MenuCategoryAdapterViewHolder(view: View, adapter: FlexibleAdapter<*>) :
    FlexibleViewHolder(view, adapter) {
    /**
     * Created once per holder and kept across binds; its contents are replaced each time the panel
     * expands.
     */
    val subMenuAdapter = FlexibleAdapter<MenuSubCategoryAdapterItem>(ArrayList())
    /**
     * Listener added by the last bind, kept so the next bind can detach it before adding its own;
     * it stays null until a category with children is bound.
     */
    private var expansionListener: ExpansionLayout.Listener? = null

    fun bindData(category: MenuCategoryListRS, itemClickCallBack: (id: Int, name: String, parentName: String) -> Unit) {
        itemView.apply {
            findViewById<AppCompatTextView>(R.id.tvMenuItem).text = category.name
            findViewById<AppCompatTextView>(R.id.tvMenuItem).setPadding(20,0,20,0)
            // Reset to collapsed without animation, because a recycled row may still be open from
            // the category it showed before.
            findViewById<ExpansionLayout>(R.id.expansionLayout).collapse(false)
            // A null childrenData counts as zero children, so the row gets no icon and a disabled
            // panel.
            if ((category.childrenData?.size?:0) > 0) {
                findViewById<AppCompatTextView>(R.id.icExpandCollapse).visible()
                findViewById<ExpansionLayout>(R.id.expansionLayout).isEnabled = true
                findViewById<RecyclerView>(R.id.rvSubMenu).adapter = subMenuAdapter
                findViewById<RecyclerView>(R.id.rvSubMenu).layoutManager = LinearLayoutManager(itemView.context)
                // The RecyclerView is reused along with the row, so the divider is added only on
                // the first bind and dividers do not stack.
                if(findViewById<RecyclerView>(R.id.rvSubMenu).itemDecorationCount==0) {
                    findViewById<RecyclerView>(R.id.rvSubMenu).addItemDecoration(
                        FlexibleItemDecoration(itemView.context)
                            .withDefaultDivider()
                    )
                }
                // Captures this bind's category and callback. On expand, only children whose
                // isActive is exactly true become sub-rows, so three children with one inactive
                // give two rows. Each kept child first gets this category's name as parentName, so
                // its own tap reports it.
                val listener = ExpansionLayout.Listener { _, expanded ->
                    if(itemView!=null) {
                        if (expanded) {
                            findViewById<View>(R.id.progress).visible()
                            subMenuAdapter.updateDataSet(
                                category.childrenData?.filter { it.isActive==true }
                                    ?.map { child ->
                                        child.parentName = category.name
                                        MenuSubCategoryAdapterItem(
                                            child,
                                            itemClickCallBack
                                        )
                                    }
                            )
                            subMenuAdapter.notifyDataSetChanged()
                            findViewById<View>(R.id.progress).gone()
                            findViewById<AppCompatTextView>(R.id.icExpandCollapse).text = "-"
                            findViewById<AppCompatTextView>(R.id.tvMenuItem).typeface =
                                ResourcesCompat.getFont(
                                    itemView.context,
                                    R.font.gotham_rounded_medium
                                )
                        } else {
                            findViewById<AppCompatTextView>(R.id.icExpandCollapse).text = "+"
                            findViewById<AppCompatTextView>(R.id.tvMenuItem).typeface =
                                ResourcesCompat.getFont(
                                    itemView.context,
                                    R.font.gotham_rounded_book
                                )
                        }
                    }
                }
                // Detach the previous bind's listener so a recycled row does not build up one
                // listener per category it has shown.
                expansionListener?.let { findViewById<ExpansionLayout>(R.id.expansionLayout).removeListener(it) }
                findViewById<ExpansionLayout>(R.id.expansionLayout).addListener(listener)
                expansionListener = listener
            } else {
                findViewById<AppCompatTextView>(R.id.icExpandCollapse).gone()
                findViewById<ExpansionLayout>(R.id.expansionLayout).isEnabled=false
            }

            findViewById<AppCompatTextView>(R.id.icExpandCollapse).setOnClickListener {
                findViewById<ExpansionLayout>(R.id.expansionLayout).toggle(true)
            }
            // A null id makes the tap do nothing; a null name or parentName is passed as an empty
            // string.
            findViewById<AppCompatTextView>(R.id.tvMenuItem).setOnClickListener {
                category.id?.let { id ->
                    itemClickCallBack(
                        id, category.name ?: "", category.parentName ?: ""
                    )
                }
            }
        }
    }
}
