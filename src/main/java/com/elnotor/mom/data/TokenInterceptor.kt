/*
 * Adds a bearer Authorization header to outgoing OkHttp requests according to marker headers that
 * API interfaces declare. The markers are checked in a fixed order: ADMIN_TOKEN, then AUTH_TOKEN,
 * then STATIC_ADMIN_TOKEN. Only the first one present decides the token; its value is ignored and
 * it stays on the request. Stored tokens are read from Prefs on every request, so a new login
 * takes effect on the next call.
 */
package com.elnotor.mom.data

import com.elnotor.mom.BuildConfig
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation
import com.pixplicity.easyprefs.library.Prefs
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response

class TokenInterceptor : Interceptor {

    val token: String
        get() = Prefs.getString(PrefsKey.AUTH_TOKEN, "")

    val adminToken: String
        get() = Prefs.getString(PrefsKey.ADMIN_TOKEN, "")

    /**
     * The built-in token depends only on the build flavor: the live flavor gets one value and
     * every other flavor gets the other.
     */
    fun getStaticAdminToken(): String {
        return if (BuildConfig.FLAVOR == "live") "YOUR_LIVE_STATIC_ADMIN_TOKEN" else "YOUR_QA_STATIC_ADMIN_TOKEN"
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        val admin = request.header("ADMIN_TOKEN")
        if (admin != null) {
            // An empty stored token leaves the request unchanged, so it goes out with no
            // Authorization header. The same holds for the user token below.
            if (adminToken.isNotEmpty()) {
                val rb = "Bearer " + adminToken

                // addHeader appends, so an Authorization header already on the request is kept
                // alongside this one.
                val builder = request.newBuilder()
                    .addHeader("Authorization", rb)
                request = if (builder !is Request.Builder) {
                    builder.build()
                } else {
                    OkHttp3Instrumentation.build(builder)
                }
            }
        } else {
            val auth_token = request.header("AUTH_TOKEN")
            if (auth_token != null) {
                if (token.isNotEmpty()) {
                    val rb = "Bearer " + token

                    val builder = request.newBuilder()
                        .addHeader("Authorization", rb)
                    request = if (builder !is Request.Builder) {
                        builder.build()
                    } else {
                        OkHttp3Instrumentation.build(builder)
                    }
                }
            } else {
                val staticadmin = request.header("STATIC_ADMIN_TOKEN")
                // Unlike the two stored tokens, the built-in token is added without an emptiness
                // check.
                if (staticadmin != null) {
                    val rb = "Bearer " + getStaticAdminToken()

                    val builder = request.newBuilder()
                        .addHeader("Authorization", rb)
                    request = if (builder !is Request.Builder) {
                        builder.build()
                    } else {
                        OkHttp3Instrumentation.build(builder)
                    }
                }
            }

        }

        return chain.proceed(request)


    }

}
