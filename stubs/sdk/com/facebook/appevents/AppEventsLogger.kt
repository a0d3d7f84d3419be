// Stand-in for the Facebook Android SDK app events (an analytics service, so a plain stand-in): events are only logged.
package com.facebook.appevents

import android.content.Context
import android.os.Bundle
import android.util.Log

class AppEventsLogger private constructor() {
    fun logEvent(eventName: String, valueToSum: Double, parameters: Bundle?) {
        Log.d("AppEventsLogger", "$eventName $valueToSum $parameters")
    }

    companion object {
        @JvmStatic
        fun newLogger(context: Context) = AppEventsLogger()
    }
}
