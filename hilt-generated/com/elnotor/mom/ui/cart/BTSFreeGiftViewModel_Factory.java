/*
 * Builds BTSFreeGiftViewModel instances for Dagger. Each get() call pulls a CartRepository from
 * the held provider and passes it to the constructor. create() wraps a provider into a factory,
 * while newInstance() lets a caller supply the repository directly.
 */
package com.elnotor.mom.ui.cart;

import com.elnotor.mom.data.cart.CartRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BTSFreeGiftViewModel_Factory implements Factory<BTSFreeGiftViewModel> {
  private final Provider<CartRepository> cartRepositoryProvider;

  public BTSFreeGiftViewModel_Factory(Provider<CartRepository> cartRepositoryProvider) {
    this.cartRepositoryProvider = cartRepositoryProvider;
  }

  @Override
  public BTSFreeGiftViewModel get() {
    return newInstance(cartRepositoryProvider.get());
  }

  public static BTSFreeGiftViewModel_Factory create(
      Provider<CartRepository> cartRepositoryProvider) {
    return new BTSFreeGiftViewModel_Factory(cartRepositoryProvider);
  }

  public static BTSFreeGiftViewModel newInstance(CartRepository cartRepository) {
    return new BTSFreeGiftViewModel(cartRepository);
  }
}
