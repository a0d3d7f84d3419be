/*
 * Hilt entry point that injects dependencies into an AddAddressFragment.
 */
package com.elnotor.mom.ui.cart;

public interface AddAddressFragment_GeneratedInjector {
  void injectAddAddressFragment(AddAddressFragment addAddressFragment);
}
