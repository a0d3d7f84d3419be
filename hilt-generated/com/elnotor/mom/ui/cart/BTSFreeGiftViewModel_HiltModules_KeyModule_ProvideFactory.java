/*
 * Supplies KeyModule's class-name string through Dagger's Factory interface. create() hands out
 * one shared instance held in a holder class that loads on first use. get() and provide() both
 * delegate to KeyModule.provide(), and checkNotNullFromProvides rejects a null result.
 */
package com.elnotor.mom.ui.cart;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BTSFreeGiftViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static BTSFreeGiftViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(BTSFreeGiftViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final BTSFreeGiftViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new BTSFreeGiftViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
