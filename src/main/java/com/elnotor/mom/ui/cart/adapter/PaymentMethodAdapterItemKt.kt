@file:JvmName("PaymentMethodAdapterItemKt")

package com.elnotor.mom.ui.cart.adapter

import android.text.SpannableStringBuilder

/**
 * Appends text and applies every span over just the appended range, e.g. appending "ab" to "xyz"
 * covers 3..5. With no spans it is a plain append.
 */
fun SpannableStringBuilder.spansAppend(
    text: CharSequence,
    flags: Int,
    vararg spans: Any,
): SpannableStringBuilder {
    val start = this.length
    this.append(text)

    for (span in spans) {
        this.setSpan(span, start, this.length, flags)
    }

    return this
}
