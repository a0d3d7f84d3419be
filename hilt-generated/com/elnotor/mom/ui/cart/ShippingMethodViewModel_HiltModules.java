/*
 * Registers ShippingMethodViewModel with Hilt's view model lookup through two Dagger modules. One
 * binds the instance into a map keyed by the class name string, and the other adds the same string
 * to a set of keys.
 */
package com.elnotor.mom.ui.cart;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ShippingMethodViewModel_HiltModules {
  private ShippingMethodViewModel_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key is the exact string that KeyModule adds to the set, which pairs the two entries.
     */
    @Binds
    @IntoMap
    @StringKey("com.elnotor.mom.ui.cart.ShippingMethodViewModel")
    public abstract ViewModel binds(ShippingMethodViewModel vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.elnotor.mom.ui.cart.ShippingMethodViewModel";
    }
  }
}
