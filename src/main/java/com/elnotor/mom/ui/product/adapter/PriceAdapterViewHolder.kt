/*
 * Shows a MinMaxPrice in a row with two price fields and an expandable panel, and writes field
 * edits straight back into that same object. On each bind, bindData first removes the text
 * watchers stored from the previous bind. It then fills the fields and attaches new watchers that
 * capture the current MinMaxPrice. The holder keeps one expansion listener for its whole life;
 * that listener swaps the title font and the plus/minus sign.
 */
package com.elnotor.mom.ui.product.adapter

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.github.florent37.expansionpanel.ExpansionLayout
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.textfield.TextInputLayout
import com.elnotor.mom.R
import com.elnotor.mom.ui.model.MinMaxPrice
import com.elnotor.mom.utils.stringText
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.viewholders.FlexibleViewHolder
import net.kibotu.resourceextension.getResFont

class PriceAdapterViewHolder(view: View, adapter: FlexibleAdapter<*>) : FlexibleViewHolder(view, adapter) {

    fun bindData(minMaxPrice: MinMaxPrice) {

        this.itemView.run {

            Log.e("minMaxPrice", minMaxPrice.toString())

            // Expansion Layout Listener
            findViewById<ExpansionLayout>(R.id.expansionLayout).removeListener(listener)
            findViewById<ExpansionLayout>(R.id.expansionLayout).addListener(listener)

            // The old watchers must come off before the text is set below. Otherwise setting the
            // text would fire them and write the new item's numbers into the previously bound
            // MinMaxPrice.
            maxPriceWatcher?.let { findViewById<MaterialAutoCompleteTextView>(R.id.tieMaxPrice).removeTextChangedListener(it) }
            minPriceWatcher?.let { findViewById<MaterialAutoCompleteTextView>(R.id.tieMinPrice).removeTextChangedListener(it) }

            // The Int values are shown as plain digits, so an empty stored value appears as "0"
            // rather than a blank field.
            findViewById<TextInputLayout>(R.id.tilMinPrice).editText?.text = minMaxPrice.min.toString().toEditable()
            findViewById<TextInputLayout>(R.id.tilMaxPrice).editText?.text = minMaxPrice.max.toString().toEditable()

            // Max price
            findViewById<MaterialAutoCompleteTextView>(R.id.tieMaxPrice).addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    val maxPrice = findViewById<MaterialAutoCompleteTextView>(R.id.tieMaxPrice).stringText()
                    // An empty field is stored as 0. Non-numeric input or values beyond Int
                    // range, such as "3000000000", keep the previous value.
                    minMaxPrice.max = if (!maxPrice.isNullOrEmpty()) maxPrice.toIntOrNull() ?: minMaxPrice.max else 0
                }

                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            }.also { maxPriceWatcher = it })

            // Min price
            findViewById<MaterialAutoCompleteTextView>(R.id.tieMinPrice).addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    val minPrice = findViewById<MaterialAutoCompleteTextView>(R.id.tieMinPrice).stringText()
                    // Follows the same rule as max: "" stores 0, "abc" keeps the current min, and
                    // "250" stores 250.
                    minMaxPrice.min = if (!minPrice.isNullOrEmpty()) minPrice.toIntOrNull() ?: minMaxPrice.min else 0
                }

                override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

                override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
            }.also { minPriceWatcher = it })
        }
    }

    /**
     * Holds the watcher added on the last bind so the next bind can remove it. It is null until
     * the first bind.
     */
    private var maxPriceWatcher: TextWatcher? = null
    private var minPriceWatcher: TextWatcher? = null

    /**
     * Wraps a String in a new Editable so it can be assigned to an EditText's text.
     */
    fun String.toEditable(): Editable = Editable.Factory.getInstance().newEditable(this)

    /**
     * Created once per holder, so bindData removes and re-adds the same instance. Expanded shows
     * the medium font and "-"; collapsed shows the book font and "+".
     */
    private val listener = ExpansionLayout.Listener { expansionLayout, expanded ->
        this.itemView?.run {
            if (expanded) {
                findViewById<AppCompatTextView>(R.id.tvName).typeface = getResFont(R.font.gotham_rounded_medium)
                findViewById<AppCompatTextView>(R.id.tvPlus).text = "-"
            } else {
                findViewById<AppCompatTextView>(R.id.tvName).typeface = getResFont(R.font.gotham_rounded_book)
                findViewById<AppCompatTextView>(R.id.tvPlus).text = "+"
            }
        }
    }
}
