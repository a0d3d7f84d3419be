/*
 * Builds PaymentSelectionViewModel instances for Dagger. get() pulls a CartRepository from the
 * stored provider on every call and hands it to newInstance, so each call yields a new view model.
 * The static create and newInstance let wiring code build the factory or the model directly.
 */
package com.elnotor.mom.ui.cart;

import com.elnotor.mom.data.cart.CartRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PaymentSelectionViewModel_Factory implements Factory<PaymentSelectionViewModel> {
  private final Provider<CartRepository> cartRepositoryProvider;

  public PaymentSelectionViewModel_Factory(Provider<CartRepository> cartRepositoryProvider) {
    this.cartRepositoryProvider = cartRepositoryProvider;
  }

  @Override
  public PaymentSelectionViewModel get() {
    return newInstance(cartRepositoryProvider.get());
  }

  public static PaymentSelectionViewModel_Factory create(
      Provider<CartRepository> cartRepositoryProvider) {
    return new PaymentSelectionViewModel_Factory(cartRepositoryProvider);
  }

  public static PaymentSelectionViewModel newInstance(CartRepository cartRepository) {
    return new PaymentSelectionViewModel(cartRepository);
  }
}
