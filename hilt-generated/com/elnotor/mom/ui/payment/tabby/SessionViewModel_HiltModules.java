/*
 * Registers SessionViewModel with the injection graph in two parts. BindsModule adds the instance
 * to a ViewModel map keyed by its fully qualified class name, and KeyModule adds that same name to
 * a set of keys.
 */
package com.elnotor.mom.ui.payment.tabby;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class SessionViewModel_HiltModules {
  private SessionViewModel_HiltModules() {}

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {}

    @Binds
    @IntoMap
    @StringKey("com.elnotor.mom.ui.payment.tabby.SessionViewModel")
    public abstract ViewModel binds(SessionViewModel vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {}

    /**
     * Returns the same string that BindsModule uses as its map key, so the set entry names the
     * bound view model.
     */
    @Provides
    @IntoSet
    public static String provide() {
      return "com.elnotor.mom.ui.payment.tabby.SessionViewModel";
    }
  }
}
