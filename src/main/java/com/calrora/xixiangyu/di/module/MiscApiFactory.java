/*
 * Dagger factory for MiscApi. get() hands a Retrofit from retrofitProvider to
 * NetworkModule.provideMiscApi and returns the result, throwing NullPointerException if it is
 * null.
 */
package com.calrora.xixiangyu.di.module;

import com.calrora.xixiangyu.api.MiscApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MiscApiFactory implements Factory<MiscApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public MiscApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MiscApi get() {
    // A new Retrofit request is made on every call, and whether it is shared is up to the provider
    // given to create.
    MiscApi api = module.provideMiscApi(retrofitProvider.get());
    if (api == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return api;
  }

  public static Factory<MiscApi> create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new MiscApiFactory(module, retrofitProvider);
  }
}
