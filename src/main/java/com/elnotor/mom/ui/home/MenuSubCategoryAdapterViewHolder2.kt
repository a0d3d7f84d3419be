/*
 * Binds a third-level category row, the leaf of the menu. It restyles the name and makes the whole
 * row tappable, reporting the category through the callback.
 */
package com.elnotor.mom.ui.home

import android.graphics.Color
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.elnotor.mom.R
import com.elnotor.mom.data.model.response.MenuCategoryListRS
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.viewholders.FlexibleViewHolder

class MenuSubCategoryAdapterViewHolder2(view: View, adapter: FlexibleAdapter<*>) :
    FlexibleViewHolder(view, adapter) {

    fun bindData(
        category: MenuCategoryListRS,
        itemClickCallBack: (id: Int, name: String, parentName: String) -> Unit
    ) {
        itemView.apply {
            // Lowercases the whole name, then uppercases only its first character, so "WOMEN'S
            // SHOES" shows as "Women's shoes".
            findViewById<AppCompatTextView>(R.id.tvMenuItem).text = category.name.toString().toLowerCase().capitalize()
            findViewById<AppCompatTextView>(R.id.tvMenuItem).textSize=13f
            findViewById<AppCompatTextView>(R.id.tvMenuItem).setTextColor(Color.parseColor("#626262"))
            // The listener sits on the whole row, not only the text, and a null id makes the tap
            // do nothing.
            setOnClickListener {
                category.id?.let { id ->
                    itemClickCallBack(
                        id, category.name ?: "", category.parentName ?: ""
                    )
                }
            }
        }
    }
}
