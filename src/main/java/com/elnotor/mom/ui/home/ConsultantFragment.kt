/*
 * Shows the shopping consultant screen. On view creation it logs two page-view events, then builds
 * a five-part message from string resources, colors the second and fourth parts with text_black,
 * and sets it on the tvDefaultAddress text view. Parts one to four each end with a space so the
 * pieces join into one sentence.
 */
package com.elnotor.mom.ui.home

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import com.elnotor.mom.R
import com.elnotor.mom.events.TrackEventsUtils
import net.kibotu.resourceextension.resColor
import net.kibotu.resourceextension.resString

class ConsultantFragment : Fragment(R.layout.fragment_consultant) {
    private var callback: OnBackPressedCallback? = null
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initScreenViewEvents()

        val builder = SpannableStringBuilder()
        builder.append("${R.string.fashion_consultant_info1.resString} ")

        builder.spansAppend(
            "${R.string.fashion_consultant_info2.resString} ",
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            ForegroundColorSpan(R.color.text_black.resColor)
        )

        builder.append("${R.string.fashion_consultant_info3.resString} ")

        builder.spansAppend(
            "${R.string.fashion_consultant_info4.resString} ",
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
            ForegroundColorSpan(R.color.text_black.resColor)
        )

        builder.append(R.string.fashion_consultant_info5.resString)

        requireView().findViewById<AppCompatTextView>(R.id.tvDefaultAddress).text = builder
    }


    /**
     * Appends text and applies every given span to exactly the appended range; for example, on a
     * builder of length 10, appending "abc " spans 10 to 14. SPAN_EXCLUSIVE_EXCLUSIVE keeps later
     * appends out of the span.
     */
    fun SpannableStringBuilder.spansAppend(
        text: CharSequence,
        flags: Int,
        vararg spans: Any
    ): SpannableStringBuilder = apply {
        val start = length
        append(text)
        spans.forEach {
            setSpan(it, start, length, flags)
        }
    }

    /**
     * Sends two page-view events for the same screen name, and only the second gets a context and
     * a true flag.
     */
    private fun initScreenViewEvents() {
        TrackEventsUtils.pageViewEvent("bp4v24", "ShoppingConsultant")
        TrackEventsUtils.pageViewEvent("PageView", "ShoppingConsultant",
            requireContext(), true)
    }
}
