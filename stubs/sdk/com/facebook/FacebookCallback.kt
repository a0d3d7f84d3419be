// Stand-in for the Facebook Android SDK sign-in (a sign-in service, so a plain stand-in): it never signs anyone in.
package com.facebook

interface FacebookCallback<RESULT> {
    fun onSuccess(result: RESULT)
    fun onCancel()
    fun onError(error: FacebookException)
}
