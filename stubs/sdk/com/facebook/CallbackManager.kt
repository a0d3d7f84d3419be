// Stand-in for the Facebook Android SDK sign-in (a sign-in service, so a plain stand-in): it never signs anyone in.
package com.facebook

import android.content.Intent

/** Receives activity results; the stand-in starts no sign-in screen, so it never has one to handle. */
interface CallbackManager {
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?): Boolean

    object Factory {
        fun create(): CallbackManager = object : CallbackManager {
            override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) = false
        }
    }
}
