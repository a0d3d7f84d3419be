/*
 * Forwards each successful cart result that carries data to SessionManager.updateCart; any other
 * status, or a null payload, leaves the session untouched.
 */
package com.elnotor.mom.utils

import android.util.Log
import com.elnotor.mom.data.core.Resource
import com.elnotor.mom.data.core.Status
import com.elnotor.mom.data.model.response.CartResponse
import kotlinx.coroutines.flow.FlowCollector

class CartCollector(private val manager: SessionManager) : FlowCollector<Resource<CartResponse>> {
    override suspend fun emit(value: Resource<CartResponse>) {
        if (value.status == Status.SUCCESS)
            value.data?.let {
                Log.e("sessionLiveData", "updateCart SessionManager ${it.toString().length}")
                // updateCart is synchronized, so this call is serialized with the other session
                // writers.
                manager.updateCart(it)
            }
    }
}
