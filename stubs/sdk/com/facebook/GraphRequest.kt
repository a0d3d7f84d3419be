// Stand-in for the Facebook Android SDK sign-in (a sign-in service, so a plain stand-in): it never signs anyone in.
package com.facebook

import android.os.Bundle
import org.json.JSONObject

class GraphResponse

/** A Graph API request; without a signed-in user it is answered with no data. */
class GraphRequest private constructor(private val callback: GraphJSONObjectCallback?) {
    var parameters: Bundle = Bundle()

    fun interface GraphJSONObjectCallback {
        fun onCompleted(obj: JSONObject?, response: GraphResponse?)
    }

    fun executeAsync() {
        callback?.onCompleted(null, null)
    }

    companion object {
        @JvmStatic
        fun newMeRequest(accessToken: AccessToken?, callback: GraphJSONObjectCallback?) = GraphRequest(callback)
    }
}
