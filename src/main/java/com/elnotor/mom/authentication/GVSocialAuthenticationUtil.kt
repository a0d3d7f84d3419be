/*
 * Gives an Activity one entry point to the per-provider sign-in helpers. initSdk creates the
 * requested helpers. setCallback, facebookSignIn and onActivityResult then forward to the Facebook
 * helper, and the host Activity must pass its results to onActivityResult so the Facebook login
 * can finish. Any of these calls made before initSdk(facebook = true) does nothing.
 */
package com.elnotor.mom.authentication

import android.app.Activity
import android.content.Intent

class GVSocialAuthenticationUtil(private val activityContext: Activity) {
    companion object {
        const val AUTHENTICATION_TYPE_FACEBOOK = "facebook"
        const val AUTHENTICATION_TYPE_GOOGLE = "google"
        const val AUTHENTICATION_TYPE_TWITTER = "twitter"
    }

    private var facebookAuthentication: MSFacebookAuthentication? = null
    private var googleAuthentication: MSGoogleAuthentication? = null

    fun initSdk(google: Boolean, facebook: Boolean, twitter: Boolean) {
        if (google) {
            initGoogleSdk()
        }
        if (facebook) {
            initFacebookSdk()
        }
    }

    private fun initFacebookSdk() {
        // Calling initSdk again keeps the existing helper and the callbacks already set on it.
        if (facebookAuthentication == null) {
            facebookAuthentication = MSFacebookAuthentication(activityContext)
        }
    }

    private fun initGoogleSdk() {
        if (googleAuthentication == null) {
            googleAuthentication = MSGoogleAuthentication(activityContext)
        }
    }

    fun setCallback(
        loginSuccessCallBack: ((UserDetails) -> Unit)? = null,
        loginFailureCallBack: ((String) -> Unit)? = null
    ) {
        facebookAuthentication?.setFacebookCallback(loginSuccessCallBack,loginFailureCallBack)
    }

    fun facebookSignIn(){
        facebookAuthentication?.signIn()
    }

    fun googleSignIn(){
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        facebookAuthentication?.onActivityResult(requestCode, resultCode, data)
    }
}
