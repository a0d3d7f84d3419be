/*
 * Builds an AddressRepositoryImpl from two services: get asks each provider once per call and
 * passes the results to newInstance, which calls the constructor directly.
 */
package com.elnotor.mom.data.address;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressRepositoryImpl_Factory implements Factory<AddressRepositoryImpl> {
  private final Provider<AddressNetworkService> networkServiceProvider;

  /**
   * Supplies the V2 service, which is the second constructor argument, so the argument order in
   * get and newInstance must match the constructor.
   */
  private final Provider<AddressNetworkServiceV2> networkService2Provider;

  public AddressRepositoryImpl_Factory(Provider<AddressNetworkService> networkServiceProvider,
      Provider<AddressNetworkServiceV2> networkService2Provider) {
    this.networkServiceProvider = networkServiceProvider;
    this.networkService2Provider = networkService2Provider;
  }

  @Override
  public AddressRepositoryImpl get() {
    // Both providers are read on every call, so each get yields a new repository.
    return newInstance(networkServiceProvider.get(), networkService2Provider.get());
  }

  public static AddressRepositoryImpl_Factory create(
      Provider<AddressNetworkService> networkServiceProvider,
      Provider<AddressNetworkServiceV2> networkService2Provider) {
    return new AddressRepositoryImpl_Factory(networkServiceProvider, networkService2Provider);
  }

  public static AddressRepositoryImpl newInstance(AddressNetworkService networkService,
      AddressNetworkServiceV2 networkServiceV2) {
    return new AddressRepositoryImpl(networkService, networkServiceV2);
  }
}
