// Stand-in for the Facebook Android SDK app events (an analytics service, so a plain stand-in): events are only logged.
package com.facebook.appevents

object AppEventsConstants {
    const val EVENT_NAME_ADDED_TO_CART = "added_to_cart"
    const val EVENT_NAME_VIEWED_CONTENT = "viewed_content"
    const val EVENT_NAME_PURCHASED = "purchased"
    const val EVENT_PARAM_CURRENCY = "currency"
}
