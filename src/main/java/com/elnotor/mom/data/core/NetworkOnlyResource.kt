/*
 * Turns one Retrofit call into a cold Flow of Resource states: loading first, then either success
 * with the body converted by the subclass's map, or error. Subclasses supply fetchFromRemote and
 * map, and each collection of asFlow repeats the request because nothing is cached.
 */
package com.elnotor.mom.data.core

import com.elnotor.mom.exception.AppException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response

abstract class NetworkOnlyResource<RESULT, REQUEST> {
    fun asFlow(): Flow<Resource<RESULT>> = flow<Resource<RESULT>> {
        emit(Resource.loading())
        try {
            val response = fetchFromRemote()
            val result = response.body()

            when {
                // A 2xx reply with a null body, such as a 204, is also reported as an error
                // carrying the HTTP code.
                !response.isSuccessful || result == null -> {
                    val exception = AppException(response.code())
                    emit(Resource.error(response.message(), null, exception, response))
                }
                else -> {
                    emit(Resource.success(map(result)))
                }
            }
        } catch (e: Exception) {
            val appException = AppException(e)
            emit(Resource.error(appException.message, null, appException))
        }
    }

    protected abstract suspend fun fetchFromRemote(): Response<REQUEST>
    protected abstract suspend fun map(response: REQUEST): RESULT
}
