/*
 * Resolves creation extras for a view model in order of precedence: an explicit producer wins,
 * then the owner's defaults, then an empty set.
 */
package com.elnotor.mom.ui.product

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.Lazy

class OwnerExtrasProvider(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A producer that is absent and one that returns null both fall through to the owner.
        val defaultViewModelCreationExtras: CreationExtras? = this.extrasProducer?.invoke()
        if (defaultViewModelCreationExtras != null) {
            return defaultViewModelCreationExtras
        }
        // Reading the lazy value here resolves the owner on first use, so the owner is not touched
        // when the producer supplies extras.
        val owner = this.ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory) {
            owner.defaultViewModelCreationExtras
        } else {
            // Owners without default factory support get CreationExtras.Empty rather than null.
            CreationExtras.Empty
        }
    }
}
