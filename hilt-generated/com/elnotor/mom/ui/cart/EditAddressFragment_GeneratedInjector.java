/*
 * Declares the method a component implements to inject an EditAddressFragment's members.
 */
package com.elnotor.mom.ui.cart;

public interface EditAddressFragment_GeneratedInjector {
  void injectEditAddressFragment(EditAddressFragment editAddressFragment);
}
