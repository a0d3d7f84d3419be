/*
 * Returns the host activity's default view model factory, looked up on each call, so the fragment
 * must be attached then.
 */
package com.elnotor.mom.ui.cart

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

internal class ActivityViewModelFactory(private val fragment: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory = fragment.requireActivity().defaultViewModelProviderFactory
}
