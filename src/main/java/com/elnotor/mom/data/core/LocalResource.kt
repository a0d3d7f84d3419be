/*
 * Wraps locally stored data as a Flow of Resource states. Loading comes first, then a success from
 * a one-shot read or from the first value of a subclass-provided flow, then every value that flow
 * collects. A read failure becomes an error state carrying an AppException.
 */
package com.elnotor.mom.data.core

import com.elnotor.mom.exception.AppException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map

abstract class LocalResource<T> {

    fun asFlow(): Flow<Resource<T>> =
        flow {
            emit(Resource.loading())
            var flow = fetchLocalFlow() // Nullable type
            try {
                if (flow == null) {
                    val data =
                        fetchLocal()
                    // A null result emits nothing more, so loading stays the last state.
                    data?.let { emit(Resource.success(it)) }
                } else {
                    val data = flow.first()
                    emit(Resource.success(data))
                }
            } catch (e: Exception) {
                val ae = AppException(e)
                emit(Resource.error(ae.message, null, ae))
            }

            // This runs even after a caught error, so the flow is still collected after a failed
            // first read.
            if (flow != null)
                emitAll(flow.map {
                    Resource.success(it)
                })
        }

    protected abstract fun fetchLocal(): T

    protected abstract fun fetchLocalFlow(): Flow<T>?

}
