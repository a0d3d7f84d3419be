/*
 * Supplies an AddressNetworkServiceV2 for injection, built by the AddressModule singleton from a
 * Retrofit taken from the provider.
 */
package com.elnotor.mom.data.address;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class AddressModule_ProvideAddressApiServiceV2Factory implements Factory<AddressNetworkServiceV2> {
  private final Provider<Retrofit> retrofitProvider;

  public AddressModule_ProvideAddressApiServiceV2Factory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public AddressNetworkServiceV2 get() {
    // The Retrofit provider is read on each get, so whether callers share one Retrofit depends on
    // that provider.
    return provideAddressApiServiceV2(retrofitProvider.get());
  }

  public static AddressModule_ProvideAddressApiServiceV2Factory create(
      Provider<Retrofit> retrofitProvider) {
    return new AddressModule_ProvideAddressApiServiceV2Factory(retrofitProvider);
  }

  public static AddressNetworkServiceV2 provideAddressApiServiceV2(Retrofit retrofit) {
    // A null from the module throws here instead of being handed on.
    return Preconditions.checkNotNullFromProvides(AddressModule.INSTANCE.provideAddressApiServiceV2(retrofit));
  }
}
