/*
 * Produces the MoneyApi by passing the Retrofit from its provider to
 * NetworkModule.provideMoneyApi; the provider is read on each get(), so which Retrofit is used is
 * decided where this factory is created.
 */
package com.calrora.xixiangyu.di.module;

import com.calrora.xixiangyu.api.MoneyApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MoneyApiFactory implements Factory<MoneyApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public MoneyApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MoneyApi get() {
    MoneyApi api = module.provideMoneyApi(retrofitProvider.get());
    // A null MoneyApi ends in a NullPointerException here.
    if (api == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return api;
  }

  public static Factory<MoneyApi> create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new MoneyApiFactory(module, retrofitProvider);
  }
}
