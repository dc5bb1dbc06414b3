/*
 * Dagger factory for UserInfoApi: get() takes a Retrofit from its provider, asks
 * NetworkModule.provideUserInfoApi to create the interface from it, and rejects null with
 * NullPointerException.
 */
package com.calrora.xixiangyu.di.module;

import com.calrora.xixiangyu.api.UserInfoApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class ServiceFactory implements Factory<UserInfoApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ServiceFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserInfoApi get() {
    // The base URL this API uses depends only on the Retrofit the injected provider returns,
    // because provideUserInfoApi just calls retrofit.create.
    UserInfoApi api = module.provideUserInfoApi(retrofitProvider.get());
    if (api == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return api;
  }

  public static Factory<UserInfoApi> create(
      NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new ServiceFactory(module, retrofitProvider);
  }
}
