/*
 * Chooses the factory that creates view models. It uses the owner's default factory when the owner
 * offers one, and otherwise the fragment's own default factory.
 */
package com.elnotor.mom.ui.home

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

/** Functional [Function0] for [Fragment.viewModels] which uses the [ownerDelegate] to fetch defaults. */
class ViewModelProviderFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>,
) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        // Lazy computes the owner once, so every call reuses that same owner.
        val owner = ownerDelegate.value
        return if (owner is HasDefaultViewModelProviderFactory)
            owner.defaultViewModelProviderFactory
        else fragment.defaultViewModelProviderFactory
    }
}
