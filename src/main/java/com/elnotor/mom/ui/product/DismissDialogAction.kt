/*
 * Wraps the given dialog's dismissal as a no-argument function to be called later.
 */
package com.elnotor.mom.ui.product

import com.elnotor.mom.ui.core.CommonDialog

class DismissDialogAction(private val dialog: CommonDialog) : () -> Unit {
    override fun invoke() {
        dialog.dismissDialog()
    }
}
