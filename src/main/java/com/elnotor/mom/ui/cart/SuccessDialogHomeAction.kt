/*
 * Home button action for the order success dialog: it clears the stored guest cart ID, closes the
 * dialog, then relaunches the home screen on the UI thread.
 */
package com.elnotor.mom.ui.cart

import android.content.Context
import android.content.Intent
import com.elnotor.mom.data.PrefsKey
import com.elnotor.mom.ui.HomeActivity
import com.elnotor.mom.ui.core.CommonDialog

internal class SuccessDialogHomeAction(private val dialog: CommonDialog, private val fragment: OrderSummeryFragment) : () -> Unit {
    override fun invoke(): Unit {
        // The ID is cleared before any other step, so it stays cleared even if the navigation
        // below is skipped.
        PrefsKey.setGuestUserCartID("")
        dialog.dismissDialog();
        // When the fragment is detached, activity is null and the block never runs, so no
        // navigation happens.
        fragment.activity?.runOnUiThread {
            // Restart at the home screen with a cleared back stack
            val context: Context = fragment.requireActivity()
            val intent = Intent(context, HomeActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            context.startActivity(intent)
        }
    }
}
