/*
 * Registers ForgotPasswordViewModel with Hilt through two Dagger modules. BindsModule places the
 * view model into a ViewModel map under its class-name key, and KeyModule adds the same class name
 * to a set of strings.
 */
package com.elnotor.mom.ui.login;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ForgotPasswordViewModel_HiltModules {
  private ForgotPasswordViewModel_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.elnotor.mom.ui.login.ForgotPasswordViewModel")
    public abstract ViewModel binds(ForgotPasswordViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      // This literal must match the StringKey above, or the key set and the map entry would refer
      // to different names.
      return "com.elnotor.mom.ui.login.ForgotPasswordViewModel";
    }
  }
}
