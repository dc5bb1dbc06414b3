/*
 * Yields UserApi from NetworkModule.provideUserApi, fed with whatever Retrofit the provider gives
 * on that call; the provider chosen at construction fixes which Retrofit backs the service.
 */
package com.calrora.xixiangyu.di.module;

import com.calrora.xixiangyu.api.UserApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class UserApiFactory implements Factory<UserApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public UserApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserApi get() {
    UserApi api = module.provideUserApi(retrofitProvider.get());
    // Null becomes a NullPointerException, so no null UserApi is injected.
    if (api == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return api;
  }

  public static Factory<UserApi> create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new UserApiFactory(module, retrofitProvider);
  }
}
