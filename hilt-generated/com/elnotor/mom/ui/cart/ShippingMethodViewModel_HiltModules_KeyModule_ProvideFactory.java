/*
 * Supplies the view model key string as a Dagger factory. It delegates to KeyModule.provide and
 * rejects a null result. create returns one shared instance because the factory holds no state.
 */
package com.elnotor.mom.ui.cart;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ShippingMethodViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ShippingMethodViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(ShippingMethodViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder class puts off building the shared instance until create is first called, through
   * the JVM's lazy class initialisation.
   */
  private static final class InstanceHolder {
    private static final ShippingMethodViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ShippingMethodViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
