/*
 * Carries one state of a loaded value together with an optional message, throwable and raw
 * Retrofit response. The companion factories fill the constructor by position, so each one decides
 * which of these fields is set and leaves the rest null.
 */
package com.elnotor.mom.data.core

import retrofit2.Response

/**
 * errorBody is untyped and only errorWithRetrofitResponse sets it; data may be null for
 * loading, error and consumed states.
 */
data class Resource<out T>(val status: Status, val data: T? = null, val message: String? = null, val throwable: Throwable? = null, val retrofitResponse: Response<*>? = null, val errorBody: Any? = null) {

    companion object {

        fun <T> success(data: T?): Resource<T> {
            return Resource(Status.SUCCESS, data, null)
        }

        /**
         * Returns a CONSUMMED state with no data or message.
         */
        fun <T> consumed():Resource<T>{
            return Resource(status = Status.CONSUMMED, data = null, message = null)
        }

        /**
         * The exception lands in throwable; errorBody stays null.
         */
        fun <T> error(message: String?, data: T? = null, exception: Throwable? = null, retrofitResponse: Response<*>? = null): Resource<T> {
            return Resource(Status.ERROR, data, message, exception, retrofitResponse)
        }

        fun <T> loading(data: T? = null): Resource<T> {
            return Resource(Status.LOADING, data, null)
        }

        /**
         * Like success, but keeps the Retrofit response so its code and headers remain reachable.
         */
        fun <T> successWithRetrofitResponse(data: T?, response: Response<*>? = null): Resource<T> {
            return Resource(Status.SUCCESS, data, null, null, response)
        }

        fun <T> errorWithRetrofitResponse(
            message: String?,
            data: T? = null,
            exception: Throwable? = null,
            response: Response<*>? = null,
            errorBody: Any? = null,
            code: Int? = null // passed by callers as null only; the status stays in response
        ): Resource<T> {
            return Resource(Status.ERROR, data, message, exception, response, errorBody)
        }
    }
}
