/*
 * Turns failed network calls into alerts for the user. handleErrorResponse first splits off
 * connectivity failures. The non-network path maps the HTTP status of a Retrofit response to a
 * message, and showError displays it through the activity's showAlert extension. A 401 for a
 * signed-in user also clears stored preferences and restarts the app at the splash screen. Gson is
 * fetched once from the Hilt singleton component, so MomApp.INSTANCE must be set before this
 * object is first touched.
 */
package com.elnotor.mom.exception

import android.app.Activity
import android.content.Intent
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.google.gson.Gson
import com.elnotor.mom.MomApp
import com.elnotor.mom.R
import com.elnotor.mom.data.PrefsKey
import com.elnotor.mom.data.core.ErrorMessage
import com.elnotor.mom.ui.login.ForgotPasswordFragment
import com.elnotor.mom.ui.splash.SplashActivity
import com.elnotor.mom.utils.showAlert
import com.pixplicity.easyprefs.library.Prefs

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import org.json.JSONObject

import retrofit2.Response

@Singleton
object ErrorResolver {
    // Marker message: the error is handled but nothing is shown to the user
    const val NO_SHOW: String = "NO_SHOW"
    /**
     * Resolved when the object is first accessed.
     */
    private var gson: Gson = EntryPointAccessors.fromApplication(
        context = MomApp.INSTANCE,
        entryPoint = ErrorResolverPoint::class.java
    ).gson

    /**
     * Lets this non-injected object reach the Gson bound in the singleton graph.
     */
    @EntryPoint
    @InstallIn(SingletonComponent::class)
    interface ErrorResolverPoint {
        val gson: Gson
    }

    /**
     * Handles an error response by displaying an appropriate error message to the user.
     *
     */
    fun handleErrorResponse(
        context: Activity,
        fragment: Fragment? = null,
        retrofitResponse: Response<*>? = null,
        throwable: Throwable?,
        message: String? = null,
        retryAction: () -> Unit = {}
    ) {
        // For connectivity failures only the generic message is shown; the response, fragment and
        // caller message are ignored.
        if (isNetworkError(throwable)) {
            showError(
                context = context,
                message = context.getString(R.string.check_internet_connection),
                error = true
            )
        } else handleNonNetworkErrorResponse(
            context = context,
            fragment = fragment,
            retrofitResponse = retrofitResponse,
            throwable = throwable,
            message = message
        )
    }

    private fun handleNonNetworkErrorResponse(
        context: Activity,
        fragment: Fragment?,
        retrofitResponse: Response<*>?,
        throwable: Throwable?,
        message: String?
    ) {
        // Staying empty means no message was found, which later becomes the unknown-error alert.
        var errorMessage = ""
        when (retrofitResponse?.code()) {
            // The body is parsed as ErrorMessage JSON. An empty body falls back to the HTTP status
            // message. Any parse exception leaves the message empty.
            409, 422, 400 -> {
                try {
                    // errorBody().string() consumes the body, so it is read only once here.
                    val err: String? = retrofitResponse.errorBody()?.string()
                    if (retrofitResponse != null
                        && !err.isNullOrBlank()
                    ) {
                        errorMessage =
                            gson.fromJson(err, ErrorMessage::class.java).message

                    } else if (retrofitResponse?.message()
                            ?.isNotEmpty() == true
                    )
                        errorMessage = retrofitResponse.message() ?: ""

                } catch (e: Exception) {
                }
            }

            401 -> {
                // Guests get NO_SHOW, so nothing appears. Signed-in users see a toast and lose all
                // stored preferences. They are sent to the splash screen, and the same text is
                // also shown as an alert on this activity.
                if (!PrefsKey.isGuestUser()) {
                    Toast.makeText(context, R.string.session_expired, Toast.LENGTH_SHORT).show()
                    Prefs.clear()
                    val i = Intent(context, SplashActivity::class.java)
                    // CLEAR_TASK with NEW_TASK drops the existing back stack, so Back cannot
                    // return to the old screens.
                    i.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(i)
                    errorMessage = context.getString(R.string.session_expired)
                } else {
                    errorMessage = NO_SHOW
                }
            }

            403 -> {
                errorMessage = context.getString(R.string.access_denied)
            }

            404 -> {
                try {
                    // On this screen a 404 means the email is unknown. Elsewhere the JSON
                    // "message" field is used, or "" if it is absent. An empty or malformed body
                    // throws, which yields link_not_found.
                    if (fragment is ForgotPasswordFragment) {
                        errorMessage = context.getString(R.string.email_not_registered_)
                    } else {
                        errorMessage = JSONObject(
                            retrofitResponse.errorBody()?.string() ?: ""
                        ).optString("message", "")
                    }
                } catch (e: Exception) {
                    errorMessage = context.getString(R.string.link_not_found)
                }
            }

            500 -> {
                errorMessage = context.getString(R.string.server_error)
            }

            else -> {
                // Used for other codes and for a null response. With no throwable, the caller's
                // message is used; otherwise the message comes from AppException, wrapping the
                // throwable if needed.
                errorMessage = when {
                    throwable == null -> message ?: ""
                    throwable is AppException -> throwable.message ?: ""
                    else -> AppException(throwable).message ?: ""
                }
            }
        }
        // A link-not-found error is not shown to the user
        if (errorMessage != context.getString(R.string.link_not_found)
        ) {
            // A blank message shows unknown_error, while NO_SHOW shows nothing.
            if (errorMessage.isNullOrBlank() || errorMessage == NO_SHOW) {
                if (errorMessage != NO_SHOW) {
                    showError(context = context, message = context.getString(R.string.unknown_error), error = true)
                }
            } else showError(
                context = context,
                message = errorMessage,
                error = true
            )
        }
    }

    /**
     * error defaults to false, but every call in the resolver passes true.
     */
    fun showError(
        context: Activity,
        message: String,
        title: String? = null,
        error: Boolean = false,
        callback:(()->Unit)? = null
    ) = context.showAlert(
        message = message,
        title = title,
        error = error,
        callback = callback
    )
}
