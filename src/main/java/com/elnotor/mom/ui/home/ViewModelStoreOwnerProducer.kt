package com.elnotor.mom.ui.home

import androidx.lifecycle.ViewModelStoreOwner

/** Functional [Function0] for [Fragment.viewModels] which delegates to [ownerProducer]. */
class ViewModelStoreOwnerProducer(
    private val ownerProducer: Function0<ViewModelStoreOwner>
) : Function0<ViewModelStoreOwner> {
    /**
     * Calls ownerProducer on every invoke, with no caching here.
     */
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
