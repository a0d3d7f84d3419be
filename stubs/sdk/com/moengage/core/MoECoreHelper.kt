// Stand-in for the MoEngage SDK (an analytics service, so a plain stand-in): events and user attributes are only logged.
package com.moengage.core

import android.content.Context
import android.util.Log

object MoECoreHelper {
    fun logoutUser(context: Context) {
        Log.d("MoEngage", "logoutUser")
    }
}
