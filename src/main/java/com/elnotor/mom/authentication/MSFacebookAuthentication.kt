/*
 * Runs Facebook login and turns the fetched profile into a UserDetails handed to a caller-supplied
 * callback. Construction creates the CallbackManager, registers a login callback on the SDK's
 * LoginManager and logs the app's signing key hashes. signIn starts the login, and the host
 * forwards the Activity result through onActivityResult into the CallbackManager. On success, an
 * asynchronous Graph "me" request fetches the profile, which Moshi parses into FacebookResponse.
 * The success and failure callbacks are read from fields when a result arrives, so
 * setFacebookCallback must run before then; a null callback means that outcome is dropped.
 */
package com.elnotor.mom.authentication

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Base64
import android.util.Log

import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException
import com.facebook.FacebookSdk
import com.facebook.GraphRequest
import com.facebook.login.LoginManager
import com.facebook.login.LoginResult
import com.elnotor.mom.R
import com.elnotor.mom.utils.MSUtils
import com.squareup.moshi.Json
import com.squareup.moshi.Moshi

import java.security.MessageDigest
import java.util.Arrays

class MSFacebookAuthentication(val context: Context) {
    lateinit var callbackManager: CallbackManager
    private var loginSuccessCallBack: ((UserDetails) -> Unit)? = null
    private var loginFailureCallBack: ((String) -> Unit)? = null

    init {
        // initFacebook runs first because it assigns callbackManager, which onActivityResult
        // reads.
        initFacebook()
        facebookHashKey(context)
    }

    private fun initFacebook() {
        callbackManager = CallbackManager.Factory.create()
        // The login callback is tied to this object's callbackManager, so it only sees login
        // results passed in through onActivityResult.
        LoginManager.getInstance().registerCallback(
            callbackManager,
            object : FacebookCallback<LoginResult> {
                override fun onSuccess(loginResult: LoginResult) {
                    loginResult.accessToken.token.toString()
                    // This lambda runs when the Graph response arrives, after onSuccess has
                    // returned; obj holds the profile JSON.
                    val request = GraphRequest.newMeRequest(loginResult.accessToken) { obj, _ ->
                        try {
                            Log.i("FacebookAuthentication", "" + obj)
                            val adapterResponse =
                                Moshi.Builder().build().adapter(FacebookResponse::class.java)
                                    .fromJson(obj.toString())
                            // A null parse result falls to the run block and reports a generic
                            // failure. A parsed result with missing keys still succeeds, with
                            // those fields left null.
                            adapterResponse?.let {
                                loginSuccessCallBack?.let { callCompatible ->
                                    callCompatible.invoke(
                                        UserDetails(
                                            id = adapterResponse.id,
                                            first_name = adapterResponse.first_name,
                                            last_name = adapterResponse.last_name,
                                            picture = getProfilePicById(adapterResponse.id),
                                            email = adapterResponse.email,
                                            accountType = GVSocialAuthenticationUtil.AUTHENTICATION_TYPE_FACEBOOK
                                        )
                                    )
                                }
                            } ?: run {
                                loginFailureCallBack?.let { callCompatible -> callCompatible.invoke("Login failed") }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                            // Any exception thrown while parsing, or by the success callback
                            // itself, is reported to the failure callback with its message.
                            loginFailureCallBack?.let { callCompatible -> callCompatible.invoke(e.localizedMessage) }
                        }
                    }
                    // The fields parameter decides which keys the response carries; only those
                    // declared in FacebookResponse are mapped.
                    val parameters = Bundle()
                    parameters.putString(
                        "fields",
                        "id,name,link,email,picture,first_name,last_name,gender"
                    )
                    request.parameters = parameters
                    request.executeAsync()
                }

                override fun onCancel() {
                    // A cancelled login is only logged, and neither callback fires.
                    Log.i("FacebookAuthentication", "Cancelled")
                }

                override fun onError(exception: FacebookException) {
                    Log.i("FacebookAuthentication", "" + exception.stackTrace)
                    loginFailureCallBack?.let {
                        it.invoke(exception.stackTrace.toString())
                    }
                }
            })
    }

    fun signIn() {
        if (MSUtils.isInternetOn(context)) {
            // Logging out first clears any current session, so the login starts without one.
            LoginManager.getInstance().logOut()
            val permissionNeeds = Arrays.asList("public_profile", "public_profile", "email")
            // context must be an Activity here, or the cast throws.
            LoginManager.getInstance().logInWithReadPermissions(context as Activity, permissionNeeds)
        } else {
            // With no connection, no login starts and the failure callback receives the localized
            // connection message.
            loginFailureCallBack?.let { it.invoke(context.getString(R.string.check_internet_connection)) }
        }
    }

    fun setFacebookCallback(
        loginSuccessCallBack: ((UserDetails) -> Unit)? = null,
        loginFailureCallBack: ((String) -> Unit)? = null
    ) {
        this.loginSuccessCallBack = loginSuccessCallBack
        this.loginFailureCallBack = loginFailureCallBack
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Request codes outside the Facebook SDK are ignored, so the host can forward every result
        // here.
        if (FacebookSdk.isFacebookRequestCode(requestCode)) {
            callbackManager.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Moshi model of the Graph profile JSON; every field is nullable, so absent keys become null
     * rather than failing the parse.
     */
    data class FacebookResponse(
        @Json(name = "email") val email: String?,
        @Json(name = "first_name") val first_name: String?,
        @Json(name = "id") val id: String?,
        @Json(name = "last_name") val last_name: String?,
        @Json(name = "name") val name: String?,
        @Json(name = "picture") val picture: Picture?,
    )

    /**
     * Models the nested picture.data object. The picture URL passed on in UserDetails is built
     * from the id instead.
     */
    data class Data(
        @Json(name = "height") val height: Int?,
        @Json(name = "is_silhouette") val is_silhouette: Boolean?,
        @Json(name = "url") val url: String?,
        @Json(name = "width") val width: Int?,
    )

    data class Picture(
        @Json(name = "data") val data: Data?,
    )

    /**
     * Builds the large-size Graph picture URL for the given id.
     */
    fun getProfilePicById(id: String?) = "https://graph.facebook.com/$id/picture?type=large"

    // Logs the SHA key hash of each signing certificate of the app
    fun facebookHashKey(context: Context) {
        try {
            // Reads the signing certificates of the named package; a failed lookup is caught and
            // only printed.
            val info = context.packageManager.getPackageInfo(
                "com.elnotor.mom", PackageManager.GET_SIGNATURES
            )
            for (signature in info.signatures) {
                // A new digest for each certificate, so each logged line covers exactly one
                // signature.
                val md = MessageDigest.getInstance("SHA")
                md.update(signature.toByteArray())
                Log.d("KeyHash:", Base64.encodeToString(md.digest(), Base64.DEFAULT))
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
