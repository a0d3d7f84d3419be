/*
 * Opens the payment SDK's options screen with its window marked secure, which keeps its content
 * out of screenshots.
 */
package com.elnotor.mom.ui.cart

import android.os.Bundle
import android.view.WindowManager
import mumbai.dev.sdkdubai.PaymentOptions

class AddCard: PaymentOptions() {
    override fun onCreate(savedInstanceState: Bundle?) {
        // The flag is set before super.onCreate, so it is already in place when the inherited
        // screen builds its content.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE
        )
        super.onCreate(savedInstanceState)
    }
}
