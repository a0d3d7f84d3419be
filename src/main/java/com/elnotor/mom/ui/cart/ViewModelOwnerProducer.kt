/*
 * Forwards to the wrapped owner producer, calling it again on each invocation.
 */
package com.elnotor.mom.ui.cart

import androidx.lifecycle.ViewModelStoreOwner

internal class ViewModelOwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) : () -> ViewModelStoreOwner {
  override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
