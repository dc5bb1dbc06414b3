/*
 * Dagger factory for IndentApi. get() takes a Retrofit from retrofitProvider and has
 * NetworkModule.provideIndentApi build the API from it, throwing NullPointerException if the
 * module returns null.
 */
package com.calrora.xixiangyu.di.module;

import com.calrora.xixiangyu.api.IndentApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ApiServiceFactory implements Factory<IndentApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public IndentApi get() {
    // The Retrofit is fetched on every get(), so whether calls share one instance depends on the
    // provider passed in.
    IndentApi api = module.provideIndentApi(retrofitProvider.get());
    if (api == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return api;
  }

  public static Factory<IndentApi> create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new ApiServiceFactory(module, retrofitProvider);
  }
}
