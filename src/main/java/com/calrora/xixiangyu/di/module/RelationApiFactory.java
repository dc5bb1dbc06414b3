/*
 * Creates RelationApi by handing the Retrofit from the stored provider to
 * NetworkModule.provideRelationApi; the factory adds only a null check, and which Retrofit arrives
 * depends on the provider passed to create.
 */
package com.calrora.xixiangyu.di.module;

import com.calrora.xixiangyu.api.RelationApi;

import dagger.internal.Factory;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RelationApiFactory implements Factory<RelationApi> {
  private final NetworkModule module;

  private final Provider<Retrofit> retrofitProvider;

  public RelationApiFactory(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public RelationApi get() {
    RelationApi api = module.provideRelationApi(retrofitProvider.get());
    // A null result throws NullPointerException instead of returning.
    if (api == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return api;
  }

  public static Factory<RelationApi> create(NetworkModule module, Provider<Retrofit> retrofitProvider) {
    return new RelationApiFactory(module, retrofitProvider);
  }
}
