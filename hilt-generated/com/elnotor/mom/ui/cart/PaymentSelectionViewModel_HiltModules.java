/*
 * Registers PaymentSelectionViewModel with Hilt's view-model support through two modules that must
 * use the same class-name string. BindsModule puts the view model into a string-keyed ViewModel
 * map, and KeyModule adds that same string to a set of keys.
 */
package com.elnotor.mom.ui.cart;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PaymentSelectionViewModel_HiltModules {
  private PaymentSelectionViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.elnotor.mom.ui.cart.PaymentSelectionViewModel")
    public abstract ViewModel binds(PaymentSelectionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    @Provides
    @IntoSet
    public static String provide() {
      return "com.elnotor.mom.ui.cart.PaymentSelectionViewModel";
    }
  }
}
