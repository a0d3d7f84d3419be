/*
 * Supplies a CategoryNetworkService for injection: get takes a Retrofit from its provider and
 * passes it to the CategoryModule singleton, whose result is null-checked.
 */
package com.elnotor.mom.data.category;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CategoryModule_ProvideCategoryApiServiceFactory implements Factory<CategoryNetworkService> {
  private final Provider<Retrofit> retrofitProvider;

  public CategoryModule_ProvideCategoryApiServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public CategoryNetworkService get() {
    // No result is stored, so every get fetches a Retrofit and calls the module once more.
    return provideCategoryApiService(retrofitProvider.get());
  }

  public static CategoryModule_ProvideCategoryApiServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new CategoryModule_ProvideCategoryApiServiceFactory(retrofitProvider);
  }

  public static CategoryNetworkService provideCategoryApiService(Retrofit retrofit) {
    // Throws instead of returning a null service.
    return Preconditions.checkNotNullFromProvides(CategoryModule.INSTANCE.provideCategoryApiService(retrofit));
  }
}
