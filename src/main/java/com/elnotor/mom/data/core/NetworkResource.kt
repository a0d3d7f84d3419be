/*
 * Builds a cold flow of Resource states that shows cached data, optionally refreshes it through a
 * Retrofit call, then follows the local source. A subclass supplies the five hooks. asFlow emits
 * loading and then the local value. When shouldFetchFromRemote agrees, it emits a second loading
 * and then an error or the saved data, and finally mirrors the local flow if one exists.
 */
package com.elnotor.mom.data.core

import com.elnotor.mom.exception.AppException
import com.elnotor.mom.utils.isListAndEmpty
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import retrofit2.Response

abstract class NetworkResource<RESULT, REQUEST> {
    fun asFlow() = flow<Resource<RESULT>> {
        emit(Resource.loading<RESULT>())

        var downstreamFailure: Throwable? = null
        // Records a failure thrown by the collector inside emit, so the catch below rethrows it
        // rather than wrapping it as an error Resource.
        suspend fun emitDownstream(value: Resource<RESULT>) {
            try {
                emit(value)
            } catch (e: Throwable) {
                downstreamFailure = e
                throw e
            }
        }

        // Call local Flow.
        val localFlow: Flow<RESULT>? = fetchLocalFlow()
        try {
            val shouldFetch: Boolean
            if (localFlow == null) {
                val localResult = fetchLocal()
                shouldFetch = shouldFetchFromRemote(localResult)
                if (localResult != null) {
                    emitDownstream(Resource.success(localResult))
                }
            } else {
                // Only the first local value decides whether to fetch; the same flow is collected
                // again in full at the end.
                val localRes = localFlow.first()
                shouldFetch = shouldFetchFromRemote(localRes)
                if (!localRes.isListAndEmpty()) {
                    emitDownstream(Resource.success(localRes))
                }
            }
            if (!shouldFetch) {
                return@flow
            }

            emitDownstream(Resource.loading())
            val serverResponse = fetchFromRemote()
            val remoteResult = serverResponse.body()
            // A successful status with a null body is reported as an error too.
            if (!serverResponse.isSuccessful || remoteResult == null) {
                val exception = AppException(serverResponse.code())
                emitDownstream(Resource.error(exception.message, exception = exception, retrofitResponse = serverResponse))
            } else {
                saveRemoteData(remoteResult)
                // With no local flow to observe the save, the stored data is read back after a 100
                // ms pause.
                if (localFlow == null) {
                    delay(100)
                    emitDownstream(Resource.success(fetchLocal()))
                }
            }
        } catch (throwable: Exception) {
            if (throwable === downstreamFailure) throw throwable
            val exception = AppException(throwable)
            emit(Resource.error(exception.message, exception = exception))
        }
        // Reached after the fetch attempt even when it produced an error Resource, so later local
        // changes still arrive as success.
        localFlow?.map { Resource.success(it) }?.let { emitAll(it) }
    }

    protected abstract fun fetchLocalFlow(): Flow<RESULT>?

    protected abstract fun fetchLocal(): RESULT?

    protected abstract suspend fun fetchFromRemote(): Response<REQUEST>

    protected abstract suspend fun saveRemoteData(response: REQUEST)

    protected abstract fun shouldFetchFromRemote(data: RESULT?): Boolean
}
