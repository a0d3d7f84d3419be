/*
 * Supplies creation extras for an activity-scoped view model: the caller's producer if one is
 * given, otherwise the host activity's defaults.
 */
package com.elnotor.mom.ui.cart

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

internal class ActivityViewModelExtras(private val extrasProducer: (() -> CreationExtras)?, private val fragment: Fragment) : () -> CreationExtras {
    override fun invoke(): CreationExtras = extrasProducer?.invoke()
        ?: fragment.requireActivity().defaultViewModelCreationExtras
}
