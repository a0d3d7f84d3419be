package com.elnotor.mom.data.core

import com.elnotor.mom.exception.AppException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import retrofit2.Response

/**
 * One request as a cold flow: loading, then success with the mapped body, or an error that keeps
 * the HTTP response for ErrorResolver. Like NetworkOnlyResource, a reply without a body is an error.
 */
fun <T, R> getRemoteFlow(apiCall: suspend () -> Response<T>, mapper: suspend (T) -> R): Flow<Resource<R>> = flow {
    emit(Resource.loading())
    val result: Resource<R> = try {
        val response = apiCall()
        val body = response.body()
        if (!response.isSuccessful || body == null) {
            val exception = AppException(response.code())
            Resource.error(exception.message, exception = exception, retrofitResponse = response)
        } else {
            Resource.successWithRetrofitResponse(mapper(body), response)
        }
    } catch (e: Exception) {
        val exception = AppException(e)
        Resource.error(exception.message, exception = exception)
    }
    emit(result)
}

fun <T> getRemoteFlow(apiCall: suspend () -> Response<T>): Flow<Resource<T>> = getRemoteFlow(apiCall) { it }
