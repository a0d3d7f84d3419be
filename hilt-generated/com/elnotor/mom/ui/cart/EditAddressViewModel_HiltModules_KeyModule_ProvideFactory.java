/*
 * Serves EditAddressViewModel's key string through Dagger's Factory interface. create() returns a
 * single shared instance held by a lazily loaded holder class. get() and provide() both call
 * KeyModule.provide() and throw if it yields null.
 */
package com.elnotor.mom.ui.cart;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditAddressViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EditAddressViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(EditAddressViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final EditAddressViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EditAddressViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
