/*
 * Declares the Hilt hook that injects dependencies into a ShippingMethodFragment.
 */
package com.elnotor.mom.ui.cart;

public interface ShippingMethodFragment_GeneratedInjector {
  void injectShippingMethodFragment(ShippingMethodFragment shippingMethodFragment);
}
