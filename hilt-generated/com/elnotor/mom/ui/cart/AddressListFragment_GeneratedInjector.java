/*
 * Hilt entry point that injects dependencies into an AddressListFragment.
 */
package com.elnotor.mom.ui.cart;

public interface AddressListFragment_GeneratedInjector {
  void injectAddressListFragment(AddressListFragment addressListFragment);
}
