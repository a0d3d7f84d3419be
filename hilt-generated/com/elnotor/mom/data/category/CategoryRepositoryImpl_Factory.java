/*
 * Builds a CategoryRepositoryImpl from a CategoryNetworkService read through its provider,
 * constructing it in newInstance.
 */
package com.elnotor.mom.data.category;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CategoryRepositoryImpl_Factory implements Factory<CategoryRepositoryImpl> {
  private final Provider<CategoryNetworkService> networkServiceProvider;

  public CategoryRepositoryImpl_Factory(Provider<CategoryNetworkService> networkServiceProvider) {
    this.networkServiceProvider = networkServiceProvider;
  }

  @Override
  public CategoryRepositoryImpl get() {
    // A new repository is made on every get, each with whatever service the provider returns at
    // that moment.
    return newInstance(networkServiceProvider.get());
  }

  public static CategoryRepositoryImpl_Factory create(
      Provider<CategoryNetworkService> networkServiceProvider) {
    return new CategoryRepositoryImpl_Factory(networkServiceProvider);
  }

  /**
   * Being static, this lets the repository be built from a service without creating a factory.
   */
  public static CategoryRepositoryImpl newInstance(CategoryNetworkService networkService) {
    return new CategoryRepositoryImpl(networkService);
  }
}
