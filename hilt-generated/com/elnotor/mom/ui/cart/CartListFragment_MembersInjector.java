/*
 * Fills the sessionManager field of a CartListFragment. injectMembers() fetches a SessionManager
 * from the provider on each call and hands it to the static injectSessionManager(). That method
 * assigns the field directly, so the field must stay non-private and visible within this package.
 */
package com.elnotor.mom.ui.cart;

import com.elnotor.mom.utils.SessionManager;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CartListFragment_MembersInjector implements MembersInjector<CartListFragment> {
  private final Provider<SessionManager> sessionManagerProvider;

  public CartListFragment_MembersInjector(Provider<SessionManager> sessionManagerProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
  }

  public static MembersInjector<CartListFragment> create(
      Provider<SessionManager> sessionManagerProvider) {
    return new CartListFragment_MembersInjector(sessionManagerProvider);
  }

  @Override
  public void injectMembers(CartListFragment instance) {
    injectSessionManager(instance, sessionManagerProvider.get());
  }

  public static void injectSessionManager(CartListFragment instance,
      SessionManager sessionManager) {
    instance.sessionManager = sessionManager;
  }
}
