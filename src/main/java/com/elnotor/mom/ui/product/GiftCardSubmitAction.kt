/*
 * Validates the gift card dialog's five required fields and, when all pass, builds an add-to-cart
 * request from the product detail and the entered values, hands it to the fragment and closes the
 * dialog. Each empty field gets an error message and its error flag raised. The submit check then
 * reads those flags, not the field text. This method never clears a flag, so any error left
 * enabled on a layout, whatever set it, keeps blocking submission until something else clears it.
 */
package com.elnotor.mom.ui.product

import com.elnotor.mom.R
import com.elnotor.mom.data.model.request.AddToCartRequest
import com.elnotor.mom.data.model.request.CartItem
import com.elnotor.mom.data.model.request.ExtensionAttributes
import com.elnotor.mom.data.model.request.GiftCardItemOptions
import com.elnotor.mom.data.model.request.ProductOption
import com.elnotor.mom.data.model.response.ProductItem
import com.elnotor.mom.ui.core.GiftCardDialog

class GiftCardSubmitAction(
    private val dialog: GiftCardDialog,
    private val fragment: ProductDetailsFragment,
    private val detail: ProductItem
) : () -> Unit {
    override fun invoke() {
        // All five checks run without an early return, so every empty field is marked at once. The
        // message field is not checked and may be left empty.
        if (dialog.etAmount.text.isNullOrEmpty()) {
            dialog.tilAmount.error = fragment.getString(R.string.invalid_empty)
            dialog.tilAmount.isErrorEnabled = true
        }
        if (dialog.etSenderName.text.isNullOrEmpty()) {
            dialog.tilSenderName.error = fragment.getString(R.string.invalid_empty)
            dialog.tilSenderName.isErrorEnabled = true
        }
        if (dialog.etSenderEmail.text.isNullOrEmpty()) {
            dialog.tilSenderEmail.error = fragment.getString(R.string.invalid_empty)
            dialog.tilSenderEmail.isErrorEnabled = true
        }
        if (dialog.etRecipientName.text.isNullOrEmpty()) {
            dialog.tilRecipientName.error = fragment.getString(R.string.invalid_empty)
            dialog.tilRecipientName.isErrorEnabled = true
        }
        if (dialog.etRecipientEmail.text.isNullOrEmpty()) {
            dialog.tilRecipientEmail.error = fragment.getString(R.string.invalid_empty)
            dialog.tilRecipientEmail.isErrorEnabled = true
        }
        // Submission depends on the layouts' error flags rather than on the checks above, so a
        // field that is filled but still flagged from an earlier error keeps the request from
        // being sent.
        if (!dialog.tilAmount.isErrorEnabled && !dialog.tilSenderName.isErrorEnabled
            && !dialog.tilSenderEmail.isErrorEnabled && !dialog.tilRecipientName.isErrorEnabled
            && !dialog.tilRecipientEmail.isErrorEnabled
        ) {
            val addRequest = AddToCartRequest(
                CartItem(
                    detail.typeId,
                    fragment.selectedQty?.storeLabel?.toInt() ?: 1,
                    fragment.session.cartResponse?.id?.toString() ?: "0",
                    detail.sku ?: "",
                    ProductOption(
                        ExtensionAttributes(
                            null,
                            GiftCardItemOptions(
                                dialog.etAmount.text.toString(),
                                dialog.etSenderName.text.toString(),
                                dialog.etSenderEmail.text.toString(),
                                dialog.etRecipientName.text.toString(),
                                dialog.etRecipientEmail.text.toString(),
                                dialog.etMessage.text.toString()
                            )
                        )
                    )
                )
            )
            // The dialog closes only after the request is handed over and only on the valid path,
            // so an invalid form stays open for correction.
            fragment.addToCart(addRequest)
            dialog.dismissDialog()
        }
    }
}
