/*
 * Passes the wrapped producer's result straight through, calling it again on each invocation.
 */
package com.elnotor.mom.ui.cart

import androidx.lifecycle.ViewModelStoreOwner

class StoreOwnerProducer(
    private val ownerProducer: () -> ViewModelStoreOwner
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
