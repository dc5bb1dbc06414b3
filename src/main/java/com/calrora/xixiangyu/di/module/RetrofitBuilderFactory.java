/*
 * Gives Dagger the Retrofit.Builder from NetworkModule.provideRetrofitBuilder, calling the module
 * on each get() and needing no other input.
 */
package com.calrora.xixiangyu.di.module;

import dagger.internal.Factory;

import retrofit2.Retrofit;

public final class RetrofitBuilderFactory implements Factory<Retrofit.Builder> {
  private final NetworkModule module;

  public RetrofitBuilderFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public Retrofit.Builder get() {
    Retrofit.Builder builder = module.provideRetrofitBuilder();
    // A null builder raises a NullPointerException here.
    if (builder == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return builder;
  }

  /**
   * Static creator matching the constructor.
   */
  public static Factory<Retrofit.Builder> create(NetworkModule module) {
    return new RetrofitBuilderFactory(module);
  }
}
