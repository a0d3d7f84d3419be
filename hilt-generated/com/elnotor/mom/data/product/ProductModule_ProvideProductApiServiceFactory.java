/*
 * Supplies a ProductNetworkService for injection, which the ProductModule singleton builds from a
 * Retrofit taken through the provider.
 */
package com.elnotor.mom.data.product;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ProductModule_ProvideProductApiServiceFactory implements Factory<ProductNetworkService> {
  private final Provider<Retrofit> retrofitProvider;

  public ProductModule_ProvideProductApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public ProductNetworkService get() {
    // The factory stores nothing, so each get reads the provider and calls the module again.
    return provideProductApiService(retrofitProvider.get());
  }

  public static ProductModule_ProvideProductApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new ProductModule_ProvideProductApiServiceFactory(retrofitProvider);
  }

  public static ProductNetworkService provideProductApiService(Retrofit retrofit) {
    // Throws if the module returns null, stopping a null service before it is injected.
    return Preconditions.checkNotNullFromProvides(ProductModule.INSTANCE.provideProductApiService(retrofit));
  }
}
