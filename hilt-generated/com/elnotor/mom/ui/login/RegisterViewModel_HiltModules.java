/*
 * Registers RegisterViewModel with Hilt. BindsModule adds it to a ViewModel map under its
 * class-name key, and KeyModule adds that name to a string set.
 */
package com.elnotor.mom.ui.login;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class RegisterViewModel_HiltModules {
  private RegisterViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.elnotor.mom.ui.login.RegisterViewModel")
    public abstract ViewModel binds(RegisterViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This must match the StringKey above exactly, or the key set would name an entry that the
      // map does not hold.
      return "com.elnotor.mom.ui.login.RegisterViewModel";
    }
  }
}
