package com.elnotor.mom.ui.payment.tabby.model

import androidx.annotation.Keep

/**
 * The payment part of a Tabby checkout session.
 */
@Keep
class Payments(val id: String?, val status: String?)
