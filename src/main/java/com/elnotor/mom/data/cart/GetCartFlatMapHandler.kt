/*
 * Handles each cart Resource it is given by forwarding either that resource or a remote recovery
 * flow into the same collector.
 */
package com.elnotor.mom.data.cart

import com.elnotor.mom.data.core.Resource
import com.elnotor.mom.data.core.Status
import com.elnotor.mom.data.core.getRemoteFlow
import com.elnotor.mom.data.model.response.CartResponse
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

internal class GetCartFlatMapHandler(private val repository: CartRepositoryImpl) {
    // On error, falls back to creating a fresh cart remotely; otherwise passes the resource through.
    suspend operator fun invoke(flowCollector: FlowCollector<Resource<CartResponse>>, resource: Resource<CartResponse>) {
        val resultFlow = if (resource.status == Status.ERROR) {
            // A new GetCartFallback is built for each error, and its invoke is passed by
            // reference, so the create-then-fetch calls run only if getRemoteFlow calls it.
            getRemoteFlow(GetCartFallback(repository)::invoke)
        } else {
            flowOf(resource)
        }
        // emitAll suspends until the chosen flow completes, forwarding its items in order.
        flowCollector.emitAll(resultFlow)
    }
}
