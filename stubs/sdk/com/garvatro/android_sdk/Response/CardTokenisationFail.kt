// Stand-in for the card-payment form SDK imported as com.garvatro.android_sdk (a billing service, not on Maven Central): it tokenises the card typed, and 3DS declines unless a test sets PaymentForm.paid.
package com.garvatro.android_sdk.Response

class CardTokenisationFail(val errorType: String)
