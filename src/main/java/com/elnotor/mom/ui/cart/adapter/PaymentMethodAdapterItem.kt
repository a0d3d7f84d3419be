/*
 * Wraps one payment method, along with the currently selected method, as a FlexibleAdapter item.
 * It inflates adapter_item_payment_method and passes both values to PaymentMethodAdapterViewHolder
 * for display. It also defines a SpannableStringBuilder extension that appends text and covers
 * just that text with spans.
 */
package com.elnotor.mom.ui.cart.adapter

import android.text.SpannableStringBuilder
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elnotor.mom.R
import com.elnotor.mom.data.model.response.PaymentMethod
import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.flexibleadapter.items.AbstractFlexibleItem
import eu.davidea.flexibleadapter.items.IFlexible

class PaymentMethodAdapterItem(
    val paymentMethod: PaymentMethod,
    val selectedPaymentMethod: PaymentMethod?
) : AbstractFlexibleItem<PaymentMethodAdapterViewHolder>() {
    /**
     * Two PaymentMethodAdapterItems are equal when their payment methods are equal. hashCode
     * likewise follows paymentMethod.
     */
    override fun equals(other: Any?): Boolean {
        // selectedPaymentMethod plays no part in equality, so two items that differ only in their
        // selection count as equal.
        return other is PaymentMethodAdapterItem && other.paymentMethod == paymentMethod
    }

    override fun getLayoutRes() = R.layout.adapter_item_payment_method

    override fun createViewHolder(
        view: View,
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>,
    ): PaymentMethodAdapterViewHolder {
        return PaymentMethodAdapterViewHolder(view = view, adapter = adapter)
    }

    override fun bindViewHolder(
        adapter: FlexibleAdapter<IFlexible<RecyclerView.ViewHolder>>?,
        holder: PaymentMethodAdapterViewHolder,
        position: Int,
        payloads: MutableList<Any>?,
    ) {
        // The holder gets the selection along with the method, because the radio state is worked
        // out at bind time.
        holder.bindData(paymentMethod = paymentMethod, selectedPaymentMethod = selectedPaymentMethod)
    }

    override fun hashCode(): Int {
        return paymentMethod.hashCode()
    }
}

/**
 * Appends text and applies each given span, with the given flags, over exactly the appended range.
 * For example, appending "cd" to "ab" spans 2 to 4. With no spans passed, it is a plain append.
 */
fun SpannableStringBuilder.spansAppend(
    text: CharSequence,
    flags: Int,
    vararg spans: Any,
): SpannableStringBuilder {
    val start = this.length
    this.append(text)

    for (span in spans) {
        // this.length is read after the append, so it marks the end of the new text.
        this.setSpan(span, start, this.length, flags)
    }

    return this
}
