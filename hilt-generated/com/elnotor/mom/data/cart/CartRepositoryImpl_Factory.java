/*
 * Builds a CartRepositoryImpl by reading a CartNetworkService from its provider and handing it to
 * the constructor via newInstance.
 */
package com.elnotor.mom.data.cart;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CartRepositoryImpl_Factory implements Factory<CartRepositoryImpl> {
  private final Provider<CartNetworkService> networkServiceProvider;

  public CartRepositoryImpl_Factory(Provider<CartNetworkService> networkServiceProvider) {
    this.networkServiceProvider = networkServiceProvider;
  }

  @Override
  public CartRepositoryImpl get() {
    // Each call creates a new repository and reads the service provider again.
    return newInstance(networkServiceProvider.get());
  }

  public static CartRepositoryImpl_Factory create(
      Provider<CartNetworkService> networkServiceProvider) {
    return new CartRepositoryImpl_Factory(networkServiceProvider);
  }

  /**
   * Being static, this lets a repository be built from a service without a factory instance.
   */
  public static CartRepositoryImpl newInstance(CartNetworkService networkService) {
    return new CartRepositoryImpl(networkService);
  }
}
