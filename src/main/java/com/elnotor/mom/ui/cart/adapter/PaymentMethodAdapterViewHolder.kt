/*
 * Binds one payment option row. The row shows the method's title, shows the card logos for two
 * card codes and the tabby image for tabby_installments, and puts an inline logo before the title
 * for the tamara code. The radio button is checked when the selected method has the same code as
 * this row.
 */
package com.elnotor.mom.ui.cart.adapter

import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ImageSpan
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.appcompat.widget.AppCompatRadioButton
import androidx.appcompat.widget.AppCompatTextView

import com.elnotor.mom.R
import com.elnotor.mom.data.model.response.PaymentMethod
import com.elnotor.mom.utils.gone
import com.elnotor.mom.utils.visible

import eu.davidea.flexibleadapter.FlexibleAdapter
import eu.davidea.viewholders.FlexibleViewHolder

class PaymentMethodAdapterViewHolder(
    view: View,
    adapter: FlexibleAdapter<*>,
) : FlexibleViewHolder(view, adapter), View.OnClickListener {
    fun bindData(paymentMethod: PaymentMethod, selectedPaymentMethod: PaymentMethod?) {
        itemView.run {
            findViewById<AppCompatTextView>(R.id.tvPaymentMethodLabel).text = paymentMethod.title
            // The card logo row is visible only for the ccavenue and checkoutcom_card_payment
            // codes.
            findViewById<LinearLayout>(R.id.llCreditCards).visible(paymentMethod.code == "ccavenue" || paymentMethod.code == "checkoutcom_card_payment" )
            if (paymentMethod.code == "tabby_installments") findViewById<ImageView>(R.id.tabbyImg).visible() else findViewById<ImageView>(R.id.tabbyImg).gone()
            // Replaces the plain title set above with the logo followed by the title.
            if (paymentMethod.code == "tamara_pay_by_instalments_4") {
                val spannableStringBuilder = SpannableStringBuilder()
                // This string is 9 characters long, and the span over 0 to 8 swaps its first 8 for
                // the image. The one space left over becomes the gap before the title.
                val spannableString = SpannableString(" tamara  ")
                val drawable = resources.getDrawable(R.drawable.tamara)
                // The bounds are 165 by 55 pixels, fixed regardless of screen density.
                drawable.setBounds(0, 0, 165, 55)
                val imageSpan = ImageSpan(drawable, ImageSpan.ALIGN_CENTER)
                spannableString.setSpan(imageSpan, 0, 8, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                // No spans are passed, but appending a Spanned keeps its own image span in the
                // builder.
                spannableStringBuilder.spansAppend(spannableString,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannableStringBuilder.append(paymentMethod.title)
                findViewById<AppCompatTextView>(R.id.tvPaymentMethodLabel).text = spannableStringBuilder
            }
            // Checked state compares codes, not objects. A null selection leaves every row
            // unchecked.
            if (selectedPaymentMethod != null) {
                findViewById<AppCompatRadioButton>(R.id.radioButton).isChecked =
                    selectedPaymentMethod.code == paymentMethod.code
            } else {
                findViewById<AppCompatRadioButton>(R.id.radioButton).isChecked = false
            }
        }
    }
}
