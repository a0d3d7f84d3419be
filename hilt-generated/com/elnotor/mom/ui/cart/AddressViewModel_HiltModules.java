/*
 * Hilt modules that register AddressViewModel for ViewModel lookup. BindsModule puts it into a map
 * of ViewModels keyed by its class name, and KeyModule adds the same name to a set of keys.
 */
package com.elnotor.mom.ui.cart;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class AddressViewModel_HiltModules {
  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.elnotor.mom.ui.cart.AddressViewModel")
    public abstract ViewModel binds(AddressViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must match the map key in BindsModule exactly.
      return "com.elnotor.mom.ui.cart.AddressViewModel";
    }
  }

  private AddressViewModel_HiltModules() {
  }
}
