// Stand-in for the Facebook Android SDK sign-in (a sign-in service, so a plain stand-in): it never signs anyone in.
package com.facebook.login

import android.app.Activity
import android.util.Log
import com.facebook.CallbackManager
import com.facebook.FacebookCallback
import com.facebook.FacebookException

class LoginManager private constructor() {
    private var callback: FacebookCallback<LoginResult>? = null

    fun registerCallback(callbackManager: CallbackManager?, callback: FacebookCallback<LoginResult>?) {
        this.callback = callback
    }

    fun logOut() {}

    /** Facebook sign-in is not available in this build: every attempt reports an error. */
    fun logInWithReadPermissions(activity: Activity, permissions: Collection<String>?) {
        Log.i("LoginManager", "Facebook sign-in is not available in this build")
        callback?.onError(FacebookException("Facebook sign-in is not available in this build"))
    }

    companion object {
        private val instance = LoginManager()

        @JvmStatic
        fun getInstance() = instance
    }
}
