// Stand-in for the card-payment form SDK imported as com.garvatro.android_sdk (a billing service, not on Maven Central): card tokenisation and 3DS always decline.
package com.garvatro.android_sdk.Response

class CardTokenisationFail(val errorType: String)
