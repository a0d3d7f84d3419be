/*
 * Supplies RegisterViewModel instances to Dagger. The two stored providers are resolved again on
 * each get() call, giving one AuthRepo and one CartRepository that newInstance passes to the
 * RegisterViewModel constructor. Whether repeated calls share repositories depends on those
 * bindings' scopes.
 */
package com.elnotor.mom.ui.login;

import com.elnotor.mom.data.auth.AuthRepo;
import com.elnotor.mom.data.cart.CartRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegisterViewModel_Factory implements Factory<RegisterViewModel> {
  private final Provider<AuthRepo> authRepoProvider;

  private final Provider<CartRepository> cartRepositoryProvider;

  public RegisterViewModel_Factory(Provider<AuthRepo> authRepoProvider,
      Provider<CartRepository> cartRepositoryProvider) {
    this.authRepoProvider = authRepoProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
  }

  @Override
  public RegisterViewModel get() {
    // The order is AuthRepo first, then CartRepository, matching newInstance and the constructor.
    return newInstance(authRepoProvider.get(), cartRepositoryProvider.get());
  }

  public static RegisterViewModel_Factory create(Provider<AuthRepo> authRepoProvider,
      Provider<CartRepository> cartRepositoryProvider) {
    return new RegisterViewModel_Factory(authRepoProvider, cartRepositoryProvider);
  }

  public static RegisterViewModel newInstance(AuthRepo authRepo, CartRepository cartRepository) {
    return new RegisterViewModel(authRepo, cartRepository);
  }
}
