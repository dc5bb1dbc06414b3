/*
 * Dagger factory for LiveWallApi. Each get() takes a Retrofit from retrofitProvider and lets
 * NetworkModule.provideLiveWallApi build the API from it, throwing NullPointerException on a null
 * result.
 */
package com.calrora.xixiangyu.di.module;

import com.calrora.xixiangyu.api.LiveWallApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class LiveWallApiFactory implements Factory<LiveWallApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public LiveWallApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public LiveWallApi get() {
    // The Retrofit comes from whichever provider was passed to create, so this API uses whatever
    // Retrofit the component chose.
    LiveWallApi api = module.provideLiveWallApi(retrofitProvider.get());
    if (api == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return api;
  }

  public static Factory<LiveWallApi> create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new LiveWallApiFactory(module, retrofitProvider);
  }
}
