/*
 * Session returned by the checkout call, with id, configuration and payment, and kept through code
 * shrinking.
 */
package com.elnotor.mom.ui.payment.tabby.model

import androidx.annotation.Keep

@Keep
class CheckoutSession(val id: String, val configuration: Configuration, val payment: Payments)
