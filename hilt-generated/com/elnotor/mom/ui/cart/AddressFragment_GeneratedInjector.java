/*
 * Hilt entry point that injects dependencies into an AddressFragment.
 */
package com.elnotor.mom.ui.cart;

public interface AddressFragment_GeneratedInjector {
  void injectAddressFragment(AddressFragment addressFragment);
}
