/*
 * Produces the CreationExtras for a view model lookup. A supplied producer wins when it exists and
 * returns non-null; otherwise the owner's default extras are used, or empty extras.
 */
package com.elnotor.mom.ui.home

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

/** Functional [Function0] for [Fragment.viewModels] which uses the [ownerDelegate] to fetch defaults. */
class CreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val creationExtras = extrasProducer?.invoke()
        if (creationExtras != null) {
            return creationExtras
        }
        // The lazy owner is read only on this path, so it is not resolved when explicit extras
        // exist.
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            CreationExtras.Empty
        }
    }
}
