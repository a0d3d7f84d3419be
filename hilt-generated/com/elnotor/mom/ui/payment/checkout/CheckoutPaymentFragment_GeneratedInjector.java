/*
 * Declares one method that takes a CheckoutPaymentFragment and injects its dependencies.
 */
package com.elnotor.mom.ui.payment.checkout;

public interface CheckoutPaymentFragment_GeneratedInjector {

    void injectCheckoutPaymentFragment(CheckoutPaymentFragment checkoutPaymentFragment);
}
