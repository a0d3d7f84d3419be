/*
 * Supplies creation extras for an activity-scoped view model: the given producer's extras if
 * present, otherwise the hosting activity's defaults.
 */
package com.elnotor.mom.ui.cart

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
