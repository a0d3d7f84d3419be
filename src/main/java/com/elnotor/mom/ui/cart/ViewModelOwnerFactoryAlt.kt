/*
 * Returns the lazy owner's default view model factory when the owner provides one, and the
 * fragment's default factory otherwise.
 */
package com.elnotor.mom.ui.cart

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelOwnerFactoryAlt(private val fragment: Fragment, private val ownerDelegate: Lazy<ViewModelStoreOwner>) : () -> ViewModelProvider.Factory {
  override fun invoke(): ViewModelProvider.Factory {
        // Reading value resolves the lazy owner once, and every later invoke gets the same owner.
        val localOwner = ownerDelegate.value;
        return if (localOwner is HasDefaultViewModelProviderFactory) {
          localOwner.defaultViewModelProviderFactory
        } else {
          fragment.defaultViewModelProviderFactory
        }
      }
}
