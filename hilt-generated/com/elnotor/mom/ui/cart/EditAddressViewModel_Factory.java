/*
 * Builds EditAddressViewModel instances from two dependencies. Each get() call draws a
 * CartRepository and an AddressRepository from their providers and passes them, in that order, to
 * the constructor. create() pairs two providers into a factory, and newInstance() builds directly
 * from repositories already in hand.
 */
package com.elnotor.mom.ui.cart;

import com.elnotor.mom.data.address.AddressRepository;
import com.elnotor.mom.data.cart.CartRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditAddressViewModel_Factory implements Factory<EditAddressViewModel> {
  private final Provider<CartRepository> cartRepositoryProvider;

  private final Provider<AddressRepository> addressRepositoryProvider;

  public EditAddressViewModel_Factory(Provider<CartRepository> cartRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider) {
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.addressRepositoryProvider = addressRepositoryProvider;
  }

  @Override
  public EditAddressViewModel get() {
    // Both providers are queried on every call, so each view model receives whatever instances the
    // providers currently hand out.
    return newInstance(cartRepositoryProvider.get(), addressRepositoryProvider.get());
  }

  public static EditAddressViewModel_Factory create(
      Provider<CartRepository> cartRepositoryProvider,
      Provider<AddressRepository> addressRepositoryProvider) {
    return new EditAddressViewModel_Factory(cartRepositoryProvider, addressRepositoryProvider);
  }

  public static EditAddressViewModel newInstance(CartRepository cartRepository,
      AddressRepository addressRepository) {
    return new EditAddressViewModel(cartRepository, addressRepository);
  }
}
