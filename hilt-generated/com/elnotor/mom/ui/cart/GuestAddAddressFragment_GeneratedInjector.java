/*
 * Declares the method a component implements to inject a GuestAddAddressFragment's members.
 */
package com.elnotor.mom.ui.cart;

public interface GuestAddAddressFragment_GeneratedInjector {
  void injectGuestAddAddressFragment(GuestAddAddressFragment guestAddAddressFragment);
}
