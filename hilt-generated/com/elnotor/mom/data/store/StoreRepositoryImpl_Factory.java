/*
 * Creates StoreRepositoryImpl instances for Dagger: get() obtains a StoreNetworkService from the
 * provider, which may be backed by StoreModule_ProvideStoreApiServiceFactory, and passes it to the
 * constructor through newInstance.
 */
package com.elnotor.mom.data.store;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StoreRepositoryImpl_Factory implements Factory<StoreRepositoryImpl> {
  private final Provider<StoreNetworkService> networkServiceProvider;

  public StoreRepositoryImpl_Factory(Provider<StoreNetworkService> networkServiceProvider) {
    this.networkServiceProvider = networkServiceProvider;
  }

  @Override
  public StoreRepositoryImpl get() {
    return newInstance(networkServiceProvider.get());
  }

  public static StoreRepositoryImpl_Factory create(
      Provider<StoreNetworkService> networkServiceProvider) {
    return new StoreRepositoryImpl_Factory(networkServiceProvider);
  }

  /**
   * Lets callers build the repository from a service they already hold, without passing through a
   * Provider.
   */
  public static StoreRepositoryImpl newInstance(StoreNetworkService networkService) {
    return new StoreRepositoryImpl(networkService);
  }
}
