/*
 * Dagger members injector that fills BTSFreeGiftFragment's sessionManager field from a
 * SessionManager provider when Hilt injects the fragment.
 */
package com.elnotor.mom.ui.cart;

import com.elnotor.mom.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BTSFreeGiftFragment_MembersInjector implements MembersInjector<BTSFreeGiftFragment> {
  private final Provider<SessionManager> sessionManagerProvider;

  public BTSFreeGiftFragment_MembersInjector(Provider<SessionManager> sessionManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<BTSFreeGiftFragment> create(
      Provider<SessionManager> sessionManagerProvider) {
    return new BTSFreeGiftFragment_MembersInjector(sessionManagerProvider);
  }

  @Override
  public void injectMembers(BTSFreeGiftFragment instance) {
    // Pulls a SessionManager from the provider on each injection and hands it to the static
    // setter.
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  public static void injectSessionManager(BTSFreeGiftFragment instance,
      SessionManager sessionManager) {
    // Assigns the field directly, so the field must be visible from this package, and it is set
    // only after the fragment has been constructed.
    instance.sessionManager = sessionManager;
  }
}
