/*
 * Validates an input field as the user types and shows or clears an error on its layout. The type
 * code picks an extra rule: 1 compares an amount with the fragment's gift card minimum, 2 checks
 * email format, and any other value checks only for emptiness. Only onTextChanged does work, and
 * the other two callbacks are empty.
 */
package com.elnotor.mom.ui.product

import android.text.Editable
import android.text.TextWatcher
import com.google.android.material.textfield.TextInputLayout
import com.elnotor.mom.R

class TextChangeListener(
    private val layout: TextInputLayout,
    private val fragment: ProductDetailsFragment,
    private val type: Int
) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // Rules are tried in order, so empty text always shows the empty message, even for types 1
        // and 2.
        if (s.isNullOrEmpty()) {
            layout.error = fragment.getString(R.string.invalid_empty)
            layout.isErrorEnabled = true
        } else if (type == 1 && s.toString().toInt() < fragment.giftCardMinAmount.toInt()) {
            layout.error = fragment.getString(R.string.giftcard_amount_msg2)
            layout.isErrorEnabled = true
        } else if (type == 2 && !with(fragment) { s.toString().isEmailValid() }) {
            layout.error = fragment.getString(R.string.invalid_email)
            layout.isErrorEnabled = true
        } else {
            // Clearing both the error text and the flag lets submit checks that read
            // isErrorEnabled pass for this field.
            layout.error = null
            layout.isErrorEnabled = false
        }
    }

    override fun afterTextChanged(s: Editable?) {
    }
}
