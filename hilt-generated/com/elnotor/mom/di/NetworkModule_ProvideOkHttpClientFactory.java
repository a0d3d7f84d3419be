/*
 * Produces the OkHttpClient that feeds the Retrofit factory, built by
 * NetworkModule.INSTANCE.provideOkHttpClient from a Cache and an HttpLoggingInterceptor. Both
 * providers are kept unresolved until get() runs.
 */
package com.elnotor.mom.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {
  private final Provider<Cache> cacheProvider;

  private final Provider<HttpLoggingInterceptor> interceptorProvider;

  public NetworkModule_ProvideOkHttpClientFactory(Provider<Cache> cacheProvider,
      Provider<HttpLoggingInterceptor> interceptorProvider) {
    this.cacheProvider = cacheProvider;
    this.interceptorProvider = interceptorProvider;
  }

  @Override
  public OkHttpClient get() {
    // Resolves the cache first and the interceptor second on every call. Any exception from either
    // provider propagates before the module method runs.
    return provideOkHttpClient(cacheProvider.get(), interceptorProvider.get());
  }

  public static NetworkModule_ProvideOkHttpClientFactory create(Provider<Cache> cacheProvider,
      Provider<HttpLoggingInterceptor> interceptorProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(cacheProvider, interceptorProvider);
  }

  public static OkHttpClient provideOkHttpClient(Cache cache, HttpLoggingInterceptor interceptor) {
    // Rejects a null client from the module with a NullPointerException, so the Retrofit factory
    // always receives a client.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideOkHttpClient(cache, interceptor));
  }
}
