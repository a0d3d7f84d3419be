/*
 * Exposes KeyModule's string as a Dagger factory. create() always returns one shared instance,
 * built lazily when InstanceHolder is first initialized. provide() calls KeyModule.provide() and
 * throws through checkNotNullFromProvides if that returns null.
 */
package com.elnotor.mom.ui.cart;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PaymentSelectionViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PaymentSelectionViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PaymentSelectionViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PaymentSelectionViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PaymentSelectionViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
