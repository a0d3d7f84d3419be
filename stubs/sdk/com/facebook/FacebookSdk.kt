// Stand-in for the Facebook Android SDK sign-in (a sign-in service, so a plain stand-in): it never signs anyone in.
package com.facebook

object FacebookSdk {
    /** No Facebook screen is ever started here, so no request code belongs to it. */
    @JvmStatic
    fun isFacebookRequestCode(requestCode: Int): Boolean = false
}
