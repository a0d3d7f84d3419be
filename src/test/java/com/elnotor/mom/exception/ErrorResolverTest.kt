/*
 * Checks what ErrorResolver.handleErrorResponse shows and does for failed requests. Each case
 * passes in a Retrofit error response or a network exception, then reads the text of every
 * TextView in the activity's window. Statuses 422 and 404 show the message from the body, 403 and
 * 500 show fixed strings, and an IOException asks the user to check the connection. A 401 clears a
 * customer's token and restarts at the splash screen, but leaves a guest's session and screen
 * unchanged.
 */
package com.elnotor.mom.exception

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.elnotor.mom.R
import com.elnotor.mom.ui.splash.SplashActivity
import com.pixplicity.easyprefs.library.Prefs
import java.io.IOException
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import retrofit2.Response

@RunWith(RobolectricTestRunner::class)
class ErrorResolverTest {
    /**
     * JUnit creates a new test object for each test method, so every test gets its own freshly
     * set-up activity.
     */
    private val activity: Activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private fun resolve(code: Int, body: String = "{}"): List<String> {
        // Builds a failed Retrofit response with the given status code and JSON body.
        val response = Response.error<Any>(code, body.toResponseBody())
        ErrorResolver.handleErrorResponse(activity, null, response, AppException(code), response.message())
        return texts(activity.window.decorView)
    }

    /**
     * Collects the text of every TextView, hidden ones included, in depth-first order.
     */
    private fun texts(v: View): List<String> =
        if (v is TextView) listOf(v.text.toString())
        else (0 until ((v as? ViewGroup)?.childCount ?: 0)).flatMap { texts((v as ViewGroup).getChildAt(it)) }

    @Test
    fun statusCodesShowTheirMessages() {
        assertTrue(resolve(422, "{\"message\":\"Quantity is not available\"}").contains("Quantity is not available"))
        assertTrue(resolve(403).contains(activity.getString(R.string.access_denied)))
        assertTrue(resolve(500).contains(activity.getString(R.string.server_error)))
        assertTrue(resolve(404, "{\"message\":\"No such entity\"}").contains("No such entity"))
    }

    @Test
    fun networkFailureAsksToCheckTheConnection() {
        // No response at all, only the wrapped IOException, as for a dropped connection.
        ErrorResolver.handleErrorResponse(activity, null, null, AppException(IOException("reset")))
        assertTrue(texts(activity.window.decorView).contains(activity.getString(R.string.check_internet_connection)))
    }

    @Test
    fun unauthorisedCustomerIsSignedOutAndRestartsAtSplash() {
        Prefs.putString("AUTH_TOKEN", "expired")
        resolve(401)
        assertEquals("", Prefs.getString("AUTH_TOKEN", ""))
        assertEquals(SplashActivity::class.java.name, shadowOf(activity).nextStartedActivity.component?.className)
    }

    @Test
    fun unauthorisedGuestKeepsTheSessionAndSeesNothing() {
        Prefs.putBoolean("GUEST_USER", true)
        val before = texts(activity.window.decorView)
        // The window's texts must be the same as before the call, so nothing new was shown.
        assertEquals(before, resolve(401))
        assertTrue(Prefs.getBoolean("GUEST_USER", false))
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }
}
