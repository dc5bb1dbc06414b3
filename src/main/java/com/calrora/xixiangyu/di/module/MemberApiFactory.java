/*
 * Dagger factory for MemberApi. On each get(), NetworkModule.provideMemberApi builds the API from
 * a freshly requested Retrofit, and a null result throws NullPointerException.
 */
package com.calrora.xixiangyu.di.module;

import com.calrora.xixiangyu.api.MemberApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class MemberApiFactory implements Factory<MemberApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public MemberApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MemberApi get() {
    // Which Retrofit arrives here depends only on the provider passed to create, for example the
    // output of MemberRetrofitFactory.
    MemberApi api = module.provideMemberApi(retrofitProvider.get());
    if (api == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return api;
  }

  public static Factory<MemberApi> create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new MemberApiFactory(module, retrofitProvider);
  }
}
