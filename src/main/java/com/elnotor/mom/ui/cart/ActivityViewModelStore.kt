/*
 * Returns the host activity's view model store, so view models kept there live with the activity.
 */
package com.elnotor.mom.ui.cart

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

internal class ActivityViewModelStore(private val fragment: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
