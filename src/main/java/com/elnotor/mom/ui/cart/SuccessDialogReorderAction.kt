/*
 * Reorder button action for the order success dialog: it closes the dialog and clears the stored
 * guest cart ID, then sends guests to a fresh home screen. Other users instead have their order
 * placed again through the fragment's order details view model.
 */
package com.elnotor.mom.ui.cart

import android.content.Context
import android.content.Intent
import com.elnotor.mom.data.PrefsKey
import com.elnotor.mom.ui.HomeActivity
import com.elnotor.mom.ui.core.CommonDialog

internal class SuccessDialogReorderAction(
    private val dialog: CommonDialog,
    private val fragment: OrderSummeryFragment
) : () -> Unit {
    override fun invoke(): Unit {
        dialog.dismissDialog()
        PrefsKey.setGuestUserCartID("")
        // Guests do not reorder; they restart at home the same way the home action does.
        if (PrefsKey.isGuestUser) {
            fragment.activity?.runOnUiThread {
                // Restart at the home screen with a cleared back stack
                val context: Context = fragment.requireActivity()
                val intent = Intent(context, HomeActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                context.startActivity(intent)
            }
        } else {
            val orderdetailsViewmodel = fragment.orderDetailsViewModel
            val orderId = fragment.createOrderResponse?.order?.entityId
            // The !! throws NullPointerException when the fragment has no create-order response or
            // that response has no order entity ID.
            orderdetailsViewmodel.reorder(orderId!!)
        }
    }
}
