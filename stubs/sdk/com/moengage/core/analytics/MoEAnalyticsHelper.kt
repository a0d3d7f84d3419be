// Stand-in for the MoEngage SDK (an analytics service, so a plain stand-in): events and user attributes are only logged.
package com.moengage.core.analytics

import android.content.Context
import android.util.Log
import com.moengage.core.Properties
import com.moengage.core.model.UserGender

object MoEAnalyticsHelper {
    private fun log(what: String, value: Any?) {
        Log.d("MoEngage", "$what: $value")
    }

    fun trackEvent(context: Context, eventName: String, properties: Properties) = log(eventName, properties)
    fun setUniqueId(context: Context, uniqueId: String) = log("uniqueId", uniqueId)
    fun setFirstName(context: Context, firstName: String) = log("firstName", firstName)
    fun setLastName(context: Context, lastName: String) = log("lastName", lastName)
    fun setEmailId(context: Context, emailId: String) = log("emailId", emailId)
    fun setMobileNumber(context: Context, mobileNumber: String) = log("mobileNumber", mobileNumber)
    fun setGender(context: Context, gender: UserGender) = log("gender", gender)
}
