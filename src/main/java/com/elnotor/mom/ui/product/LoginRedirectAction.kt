/*
 * Closes the given dialog and then opens the login screen from the fragment's activity, adding a
 * string extra to the intent for that screen to read.
 */
package com.elnotor.mom.ui.product

import android.content.Intent
import com.elnotor.mom.ui.core.CommonDialog
import com.elnotor.mom.ui.login.LoginActivity

class LoginRedirectAction(
    private val dialog: CommonDialog,
    private val fragment: ProductDetailsFragment
) : () -> Unit {
    override fun invoke() {
        dialog.dismissDialog()
        // requireActivity throws IllegalStateException if the fragment is detached when this runs.
        fragment.requireActivity().startActivity(
            Intent(fragment.requireActivity(), LoginActivity::class.java).putExtra(
                "EXTRA",
                "FROM_LOGIN"
            )
        )
    }
}
