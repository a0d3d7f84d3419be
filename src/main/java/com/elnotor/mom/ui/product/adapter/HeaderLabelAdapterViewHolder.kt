/*
 * Binds one label row into a text view, showing the header in bold followed by a colon, then the
 * HTML-converted value in normal style.
 */
package com.elnotor.mom.ui.product.adapter

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.elnotor.mom.R
import com.elnotor.mom.utils.convertHtmlToString
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.viewholders.FlexibleViewHolder

class HeaderLabelAdapterViewHolder(view: View, adapter: FlexibleAdapter<*>) :
    FlexibleViewHolder(view, adapter) {


    fun bindData(header: String, value: String) {
        val tvValue = itemView.findViewById<AppCompatTextView>(R.id.tvValue)
        val spanTxt = SpannableStringBuilder().apply {
            spansAppend(header + ": ", Spannable.SPAN_EXCLUSIVE_EXCLUSIVE, StyleSpan(Typeface.BOLD))
            append(value.convertHtmlToString())
        }
        tvValue.text = spanTxt

    }

    /**
     * Appends text and applies every given span over just the appended range. For example,
     * appending "Size: " to an empty builder covers 0 to 6. The start is read before the append,
     * so earlier text keeps its own styling.
     */
    fun SpannableStringBuilder.spansAppend(
        text: CharSequence,
        flags: Int,
        vararg spans: Any
    ): SpannableStringBuilder = apply {
        val start = length
        append(text)
        for (span in spans) {
            setSpan(span, start, length, flags)
        }
    }

}
