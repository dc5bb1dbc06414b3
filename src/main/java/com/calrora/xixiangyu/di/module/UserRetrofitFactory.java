/*
 * Supplies the Retrofit from NetworkModule.provideUserRetrofit; every get() obtains a builder and
 * an OkHttpClient from the providers and passes them on, holding no result of its own.
 */
package com.calrora.xixiangyu.di.module;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class UserRetrofitFactory implements Factory<Retrofit> {
  private final NetworkModule module;

  private final Provider<Retrofit.Builder> builderProvider;

  private final Provider<OkHttpClient> clientProvider;

  public UserRetrofitFactory(NetworkModule module, Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit get() {
    // Each call may build a new Retrofit unless the module or an enclosing scope reuses one.
    Retrofit retrofit = module.provideUserRetrofit(builderProvider.get(), clientProvider.get());
    // Null is reported as a NullPointerException.
    if (retrofit == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return retrofit;
  }

  public static Factory<Retrofit> create(NetworkModule module, Provider<Retrofit.Builder> builderProvider, Provider<OkHttpClient> clientProvider) {
    return new UserRetrofitFactory(module, builderProvider, clientProvider);
  }
}
