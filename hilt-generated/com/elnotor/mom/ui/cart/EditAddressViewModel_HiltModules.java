/*
 * Registers EditAddressViewModel with Dagger multibindings. BindsModule maps the instance as a
 * ViewModel under its fully qualified class name, and KeyModule adds that name to a string set, so
 * the two literals must stay identical for the lookup to line up.
 */
package com.elnotor.mom.ui.cart;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EditAddressViewModel_HiltModules {
  private EditAddressViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.elnotor.mom.ui.cart.EditAddressViewModel")
    public abstract ViewModel binds(EditAddressViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.elnotor.mom.ui.cart.EditAddressViewModel";
    }
  }
}
