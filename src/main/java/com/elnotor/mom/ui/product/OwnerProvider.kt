/*
 * Casts the producer's result to ViewModelStoreOwner, and a result of any other type throws
 * ClassCastException at call time.
 */
package com.elnotor.mom.ui.product

import androidx.lifecycle.ViewModelStoreOwner

class OwnerProvider(
    private val ownerProducer: () -> Any
) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner {
        return ownerProducer.invoke() as ViewModelStoreOwner
    }
}
