// Stand-in for the MoEngage SDK (an analytics service, so a plain stand-in): events and user attributes are only logged.
package com.moengage.inapp

import android.content.Context
import android.util.Log

/** There is no campaign server here, so no in-app message is ever shown. */
class MoEInAppHelper private constructor() {
    fun showInApp(context: Context) {
        Log.d("MoEngage", "showInApp: no in-app campaign")
    }

    companion object {
        private val instance = MoEInAppHelper()

        @JvmStatic
        fun getInstance() = instance
    }
}
