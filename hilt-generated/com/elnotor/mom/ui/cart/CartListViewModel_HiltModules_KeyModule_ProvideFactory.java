/*
 * Exposes CartListViewModel's key string as a Dagger Factory. create() returns one shared instance
 * from a holder class that loads on first use. get() and provide() forward to KeyModule.provide(),
 * rejecting a null result.
 */
package com.elnotor.mom.ui.cart;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CartListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static CartListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(CartListViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final CartListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CartListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
