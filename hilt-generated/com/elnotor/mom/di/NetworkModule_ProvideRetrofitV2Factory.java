/*
 * Assembles the Retrofit instance at the centre of the network graph. It combines the OkHttpClient
 * and GsonConverterFactory produced by the sibling factories through
 * NetworkModule.INSTANCE.provideRetrofitV2. The resulting Retrofit is the input that the store and
 * profile service factories take.
 */
package com.elnotor.mom.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public final class NetworkModule_ProvideRetrofitV2Factory implements Factory<Retrofit> {
  private final Provider<OkHttpClient> clientProvider;

  private final Provider<GsonConverterFactory> gsonConverterFactoryProvider;

  public NetworkModule_ProvideRetrofitV2Factory(Provider<OkHttpClient> clientProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    this.clientProvider = clientProvider;
    this.gsonConverterFactoryProvider = gsonConverterFactoryProvider;
  }

  @Override
  public Retrofit get() {
    // The client is resolved before the converter factory. Each call asks both providers again, so
    // a new Retrofit can be built per call unless the providers are scoped.
    return provideRetrofitV2(clientProvider.get(), gsonConverterFactoryProvider.get());
  }

  public static NetworkModule_ProvideRetrofitV2Factory create(
      Provider<OkHttpClient> clientProvider,
      Provider<GsonConverterFactory> gsonConverterFactoryProvider) {
    return new NetworkModule_ProvideRetrofitV2Factory(clientProvider, gsonConverterFactoryProvider);
  }

  public static Retrofit provideRetrofitV2(OkHttpClient client,
      GsonConverterFactory gsonConverterFactory) {
    // Null from the module surfaces here as a NullPointerException rather than later inside a
    // service factory.
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideRetrofitV2(client, gsonConverterFactory));
  }
}
