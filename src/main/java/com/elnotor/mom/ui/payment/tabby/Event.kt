/*
 * States of a checkout-session request: loading, success carrying the session, or error.
 */
package com.elnotor.mom.ui.payment.tabby

import com.elnotor.mom.ui.payment.tabby.model.CheckoutSession

sealed class Event {
    var isHandled: Boolean = false
    data class Success(val data: CheckoutSession) : Event()
    /**
     * A singleton, so once its isHandled flag is set, it stays set for every later Loading.
     */
    object Loading : Event()
    data class Error(val message: String, val error: Throwable?) : Event()
}
