/*
 * Picks the view model factory for a lazily resolved owner. It uses the owner's own default
 * factory when the owner offers one and the fragment's default factory otherwise.
 */
package com.elnotor.mom.ui.product

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.Lazy

class OwnerFactoryProvider(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // The owner is resolved here, at call time, so it must be obtainable when the factory is
        // requested rather than when this object is built.
        val owner = this.ownerDelegate.value
        val viewModelProviderFactory: ViewModelProvider.Factory
        if (owner is HasDefaultViewModelProviderFactory) {
            viewModelProviderFactory = owner.defaultViewModelProviderFactory
        } else {
            // This fallback covers owners that implement only ViewModelStoreOwner without
            // HasDefaultViewModelProviderFactory.
            viewModelProviderFactory = fragment.defaultViewModelProviderFactory
        }
        return viewModelProviderFactory
    }
}
