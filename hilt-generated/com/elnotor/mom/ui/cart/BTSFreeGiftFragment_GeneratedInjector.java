/*
 * Hilt entry point that injects dependencies into a BTSFreeGiftFragment.
 */
package com.elnotor.mom.ui.cart;

public interface BTSFreeGiftFragment_GeneratedInjector {
  void injectBTSFreeGiftFragment(BTSFreeGiftFragment bTSFreeGiftFragment);
}
