/*
 * Supplies LoginViewModel instances to Dagger. The constructor keeps two providers, and get()
 * resolves one AuthRepo and one CartRepository per call, then passes them to newInstance, which
 * calls the LoginViewModel constructor directly. create() and the constructor produce the same
 * factory.
 */
package com.elnotor.mom.ui.login;

import com.elnotor.mom.data.auth.AuthRepo;
import com.elnotor.mom.data.cart.CartRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginViewModel_Factory implements Factory<LoginViewModel> {
  private final Provider<AuthRepo> authRepoProvider;

  private final Provider<CartRepository> cartRepositoryProvider;

  public LoginViewModel_Factory(Provider<AuthRepo> authRepoProvider,
      Provider<CartRepository> cartRepositoryProvider) {
    this.authRepoProvider = authRepoProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
  }

  @Override
  public LoginViewModel get() {
    // The argument order must match LoginViewModel's constructor: auth repository first, cart
    // repository second.
    return newInstance(authRepoProvider.get(), cartRepositoryProvider.get());
  }

  public static LoginViewModel_Factory create(Provider<AuthRepo> authRepoProvider,
      Provider<CartRepository> cartRepositoryProvider) {
    return new LoginViewModel_Factory(authRepoProvider, cartRepositoryProvider);
  }

  public static LoginViewModel newInstance(AuthRepo authRepo, CartRepository cartRepository) {
    return new LoginViewModel(authRepo, cartRepository);
  }
}
