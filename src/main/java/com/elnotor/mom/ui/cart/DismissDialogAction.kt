/*
 * Closes the given dialog when invoked and does nothing else.
 */
package com.elnotor.mom.ui.cart

import com.elnotor.mom.ui.core.CommonDialog

internal class DismissDialogAction(
    private val dialog: CommonDialog
) : () -> Unit {
    override fun invoke() {
        dialog.dismissDialog()
    }
}
