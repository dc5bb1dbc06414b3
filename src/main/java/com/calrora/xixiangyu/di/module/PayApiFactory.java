/*
 * Supplies PayApi through NetworkModule.providePayApi, given the Retrofit its provider returns at
 * call time; nothing is kept between get() calls.
 */
package com.calrora.xixiangyu.di.module;

import com.calrora.xixiangyu.api.PayApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class PayApiFactory implements Factory<PayApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public PayApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public PayApi get() {
    PayApi api = module.providePayApi(retrofitProvider.get());
    // Null from the module is refused with a NullPointerException rather than injected.
    if (api == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return api;
  }

  /**
   * Static creator, equivalent to the constructor.
   */
  public static Factory<PayApi> create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new PayApiFactory(module, retrofitProvider);
  }
}
