/*
 * Declares the Hilt hook that injects dependencies into a PaymentSelectionFragment.
 */
package com.elnotor.mom.ui.cart;

public interface PaymentSelectionFragment_GeneratedInjector {
  void injectPaymentSelectionFragment(PaymentSelectionFragment paymentSelectionFragment);
}
