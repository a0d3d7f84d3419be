/*
 * Builds ShippingMethodViewModel instances for Dagger. Each get call asks the held provider for a
 * CartRepository, so every view model receives whatever that provider supplies at that moment.
 */
package com.elnotor.mom.ui.cart;

import com.elnotor.mom.data.cart.CartRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShippingMethodViewModel_Factory implements Factory<ShippingMethodViewModel> {
  private final Provider<CartRepository> cartRepositoryProvider;

  public ShippingMethodViewModel_Factory(Provider<CartRepository> cartRepositoryProvider) {
    this.cartRepositoryProvider = cartRepositoryProvider;
  }

  @Override
  public ShippingMethodViewModel get() {
    return newInstance(cartRepositoryProvider.get());
  }

  public static ShippingMethodViewModel_Factory create(
      Provider<CartRepository> cartRepositoryProvider) {
    return new ShippingMethodViewModel_Factory(cartRepositoryProvider);
  }

  /**
   * Builds the view model straight from a repository that has already been resolved, without going
   * through a provider.
   */
  public static ShippingMethodViewModel newInstance(CartRepository cartRepository) {
    return new ShippingMethodViewModel(cartRepository);
  }
}
