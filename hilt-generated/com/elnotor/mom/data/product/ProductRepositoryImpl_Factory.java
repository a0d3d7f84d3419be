/*
 * Builds a ProductRepositoryImpl by passing the ProductNetworkService from its provider to the
 * constructor in newInstance.
 */
package com.elnotor.mom.data.product;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProductRepositoryImpl_Factory implements Factory<ProductRepositoryImpl> {
  private final Provider<ProductNetworkService> networkServiceProvider;

  public ProductRepositoryImpl_Factory(Provider<ProductNetworkService> networkServiceProvider) {
    this.networkServiceProvider = networkServiceProvider;
  }

  @Override
  public ProductRepositoryImpl get() {
    // Every call makes a new repository and reads the provider again.
    return newInstance(networkServiceProvider.get());
  }

  public static ProductRepositoryImpl_Factory create(
      Provider<ProductNetworkService> networkServiceProvider) {
    return new ProductRepositoryImpl_Factory(networkServiceProvider);
  }

  /**
   * Being static, this lets a repository be built from an existing service with no factory
   * instance.
   */
  public static ProductRepositoryImpl newInstance(ProductNetworkService networkService) {
    return new ProductRepositoryImpl(networkService);
  }
}
