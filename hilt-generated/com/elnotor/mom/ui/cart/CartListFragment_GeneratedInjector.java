/*
 * Declares the hook a component implements to inject a CartListFragment's members.
 */
package com.elnotor.mom.ui.cart;

public interface CartListFragment_GeneratedInjector {
  void injectCartListFragment(CartListFragment cartListFragment);
}
