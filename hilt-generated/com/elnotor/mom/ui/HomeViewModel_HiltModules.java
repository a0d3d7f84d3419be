/*
 * Registers HomeViewModel with Hilt's view model machinery. It pairs a map binding of the view
 * model under a string key with a set entry that carries the same string.
 */
package com.elnotor.mom.ui;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class HomeViewModel_HiltModules {
  private HomeViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Places HomeViewModel into a map of ViewModel keyed by its fully qualified class name. The
     * key must match the string that KeyModule provides.
     */
    @Binds
    @IntoMap
    @StringKey("com.elnotor.mom.ui.HomeViewModel")
    public abstract ViewModel binds(HomeViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // Must equal the StringKey above character for character, or the set entry will not match
      // the map binding.
      return "com.elnotor.mom.ui.HomeViewModel";
    }
  }
}
