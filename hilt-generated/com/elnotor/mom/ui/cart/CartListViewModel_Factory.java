/*
 * Builds CartListViewModel instances. Each time get() runs, it pulls a CartRepository from the
 * held provider and passes it to the constructor. create() wraps a provider, and newInstance()
 * constructs directly from a repository the caller already has.
 */
package com.elnotor.mom.ui.cart;

import com.elnotor.mom.data.cart.CartRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartListViewModel_Factory implements Factory<CartListViewModel> {
  private final Provider<CartRepository> cartRepositoryProvider;

  public CartListViewModel_Factory(Provider<CartRepository> cartRepositoryProvider) {
    this.cartRepositoryProvider = cartRepositoryProvider;
  }

  @Override
  public CartListViewModel get() {
    return newInstance(cartRepositoryProvider.get());
  }

  public static CartListViewModel_Factory create(
      Provider<CartRepository> cartRepositoryProvider) {
    return new CartListViewModel_Factory(cartRepositoryProvider);
  }

  public static CartListViewModel newInstance(CartRepository cartRepository) {
    return new CartListViewModel(cartRepository);
  }
}
