/*
 * Turns one Retrofit call into a cold Flow that emits a loading Resource, then either success
 * carrying the body unchanged or error. Each collection of asFlow calls fetchFromRemote again.
 */
package com.elnotor.mom.data.core

import com.elnotor.mom.exception.AppException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response

abstract class NetworkOnlyWithOutMapper<RESULT> {
    fun asFlow(): Flow<Resource<RESULT>> = flow<Resource<RESULT>> {
        emit(Resource.loading())
        try {
            val response = fetchFromRemote()
            val result = response.body()

            if (response.isSuccessful && result != null) {
                emit(Resource.success(result))
            } else {
                val exception = AppException(response.code())
                emit(Resource.error(response.message(), null, exception, response))
            }
        } catch (e: Exception) {
            // Thrown failures, such as network errors, produce an error Resource without a
            // Response, since none was received.
            val appException = AppException(e)
            emit(Resource.error(appException.message, null, appException))
            e.printStackTrace()
        }
    }

    protected abstract suspend fun fetchFromRemote(): Response<RESULT>

}
