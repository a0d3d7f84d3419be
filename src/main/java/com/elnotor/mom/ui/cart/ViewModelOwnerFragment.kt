/*
 * Returns the same fragment it was built with on every call.
 */
package com.elnotor.mom.ui.cart

import androidx.fragment.app.Fragment

internal class ViewModelOwnerFragment(private val ownerFragment: Fragment) : () -> Fragment {
  override fun invoke(): Fragment = ownerFragment
}
