/*
 * Returns the host activity's default view model factory, read on each call, so the fragment must
 * be attached when this is invoked.
 */
package com.elnotor.mom.ui.product

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityFactoryProvider(
    private val fragment: Fragment
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        return fragment.requireActivity().defaultViewModelProviderFactory
    }
}
