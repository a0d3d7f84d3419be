/*
 * Turns a Gson instance into the GsonConverterFactory that the Retrofit factory in this package
 * consumes. get() resolves the Gson from its provider and delegates to
 * NetworkModule.INSTANCE.provideGsonConverterFactor.
 */
package com.elnotor.mom.di;

import com.google.gson.Gson;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.converter.gson.GsonConverterFactory;

public final class NetworkModule_ProvideGsonConverterFactorFactory implements Factory<GsonConverterFactory> {
  private final Provider<Gson> gsonProvider;

  public NetworkModule_ProvideGsonConverterFactorFactory(Provider<Gson> gsonProvider) {
    this.gsonProvider = gsonProvider;
  }

  @Override
  public GsonConverterFactory get() {
    return provideGsonConverterFactor(gsonProvider.get());
  }

  public static NetworkModule_ProvideGsonConverterFactorFactory create(
      Provider<Gson> gsonProvider) {
    return new NetworkModule_ProvideGsonConverterFactorFactory(gsonProvider);
  }

  /**
   * Static form shared by get() and by callers holding a Gson directly; a null module result
   * raises a NullPointerException.
   */
  public static GsonConverterFactory provideGsonConverterFactor(Gson gson) {
    return Preconditions.checkNotNullFromProvides(NetworkModule.INSTANCE.provideGsonConverterFactor(gson));
  }
}
