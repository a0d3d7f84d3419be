package com.elnotor.mom.exception

import android.app.Application
import com.elnotor.mom.MomApp
import com.elnotor.mom.R
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent
import java.io.IOException

/**
 * An API failure: an HTTP status without a readable reply, a thrown cause, or a code with the
 * server's own message. The message is what ErrorResolver shows when no status rule applies.
 */
class AppException : Exception {

    constructor(code: Int) : super(text(if (code >= 500) R.string.server_error else R.string.unknown_error))

    constructor(throwable: Throwable) : super(
        when {
            throwable is AppException -> throwable.message
            isNetworkError(throwable) -> text(R.string.check_internet_connection)
            else -> throwable.message ?: text(R.string.unknown_error)
        }, throwable
    )

    constructor(code: Int, message: String) : super(message)

    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface AppExceptionEntryPoint {
        val context: Application
    }

    private companion object {
        fun text(id: Int): String =
            EntryPointAccessors.fromApplication(MomApp.INSTANCE, AppExceptionEntryPoint::class.java).context.getString(id)
    }
}

/** True when the failure, or any cause under it, is a connection problem rather than a reply. */
fun isNetworkError(throwable: Throwable?): Boolean =
    generateSequence(throwable) { it.cause }.any { it is IOException }
