/*
 * Creates HomeViewModel instances for Dagger. get() resolves a CartRepository and a SessionManager
 * from their providers and passes them to the constructor through newInstance. The SessionManager
 * can come from NetworkModule_ProvideSessionManagerFactory.
 */
package com.elnotor.mom.ui;

import com.elnotor.mom.data.cart.CartRepository;
import com.elnotor.mom.utils.SessionManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeViewModel_Factory implements Factory<HomeViewModel> {
  private final Provider<CartRepository> cartRepositoryProvider;

  private final Provider<SessionManager> sessionManagerProvider;

  public HomeViewModel_Factory(Provider<CartRepository> cartRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.sessionManagerProvider = sessionManagerProvider;
  }

  @Override
  public HomeViewModel get() {
    // Resolves the repository before the session manager, and both again on each call, so each
    // get() builds a new view model.
    return newInstance(cartRepositoryProvider.get(), sessionManagerProvider.get());
  }

  public static HomeViewModel_Factory create(Provider<CartRepository> cartRepositoryProvider,
      Provider<SessionManager> sessionManagerProvider) {
    return new HomeViewModel_Factory(cartRepositoryProvider, sessionManagerProvider);
  }

  /**
   * Static path that lets callers supply both dependencies directly; it forwards them in
   * constructor order without null checks.
   */
  public static HomeViewModel newInstance(CartRepository cartRepository,
      SessionManager sessionManager) {
    return new HomeViewModel(cartRepository, sessionManager);
  }
}
