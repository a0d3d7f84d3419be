/*
 * Fills the sessionManager field of an already constructed HomeActivity, taking the value from the
 * injected provider each time injectMembers runs.
 */
package com.elnotor.mom.ui;

import com.elnotor.mom.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeActivity_MembersInjector implements MembersInjector<HomeActivity> {
  private final Provider<SessionManager> sessionManagerProvider;

  public HomeActivity_MembersInjector(Provider<SessionManager> sessionManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<HomeActivity> create(
      Provider<SessionManager> sessionManagerProvider) {
    return new HomeActivity_MembersInjector(sessionManagerProvider);
  }

  @Override
  public void injectMembers(HomeActivity instance) {
    // Asks the provider for a fresh value on every injection, so repeated calls may assign
    // different instances unless the binding is scoped.
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  public static void injectSessionManager(HomeActivity instance, SessionManager sessionManager) {
    // A direct field write, so HomeActivity.sessionManager has to stay visible to this package. It
    // is set only after construction.
    instance.sessionManager = sessionManager;
  }
}
