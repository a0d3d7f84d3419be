/*
 * Declares the injection entry point that fills TabbyCheckoutFragment's injected members.
 */
package com.elnotor.mom.ui.payment.tabby;

public interface TabbyCheckoutFragment_GeneratedInjector {
  void injectTabbyCheckoutFragment(TabbyCheckoutFragment tabbyCheckoutFragment);
}
