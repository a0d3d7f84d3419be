/*
 * Supplies an AddressNetworkService for injection by passing a Retrofit taken from its provider to
 * the AddressModule singleton.
 */
package com.elnotor.mom.data.address;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AddressModule_ProvideAddressApiServiceFactory implements Factory<AddressNetworkService> {
  private final Provider<Retrofit> retrofitProvider;

  public AddressModule_ProvideAddressApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AddressNetworkService get() {
    // No instance is kept here, so each get fetches a Retrofit and calls the module again.
    return provideAddressApiService(retrofitProvider.get());
  }

  public static AddressModule_ProvideAddressApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new AddressModule_ProvideAddressApiServiceFactory(retrofitProvider);
  }

  public static AddressNetworkService provideAddressApiService(Retrofit retrofit) {
    // Throws if the module returns null, so a missing service fails here and not where it is used.
    return Preconditions.checkNotNullFromProvides(AddressModule.INSTANCE.provideAddressApiService(retrofit));
  }
}
