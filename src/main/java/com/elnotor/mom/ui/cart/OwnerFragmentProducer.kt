/*
 * Returns the fragment it was constructed with on every call.
 */
package com.elnotor.mom.ui.cart

import androidx.fragment.app.Fragment

class OwnerFragmentProducer(
    private val fragment: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = fragment
}
