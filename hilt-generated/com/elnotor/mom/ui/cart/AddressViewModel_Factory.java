/*
 * Dagger factory that builds AddressViewModel instances from a CartRepository provider. get()
 * resolves the repository and delegates to newInstance, while create and newInstance let callers
 * wire the factory or construct a ViewModel directly.
 */
package com.elnotor.mom.ui.cart;

import com.elnotor.mom.data.cart.CartRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressViewModel_Factory implements Factory<AddressViewModel> {
  private final Provider<CartRepository> cartRepositoryProvider;

  public AddressViewModel_Factory(Provider<CartRepository> cartRepositoryProvider) {
    this.cartRepositoryProvider = cartRepositoryProvider;
  }

  @Override
  public AddressViewModel get() {
    // Queries the provider on every call, so each new ViewModel gets the repository that the
    // provider's scope yields.
    return newInstance(cartRepositoryProvider.get());
  }

  public static AddressViewModel_Factory create(Provider<CartRepository> cartRepositoryProvider) {
    return new AddressViewModel_Factory(cartRepositoryProvider);
  }

  public static AddressViewModel newInstance(CartRepository cartRepository) {
    return new AddressViewModel(cartRepository);
  }
}
