/*
 * Hands Dagger the OkHttpClient.Builder from NetworkModule.provideOkHttpClientBuilder, calling the
 * module anew on each get(); it needs no other dependency.
 */
package com.calrora.xixiangyu.di.module;

import dagger.internal.Factory;

import okhttp3.OkHttpClient;

public final class OkHttpClientBuilderFactory implements Factory<OkHttpClient.Builder> {
  private final NetworkModule module;

  public OkHttpClientBuilderFactory(NetworkModule module) {
    this.module = module;
  }

  @Override
  public OkHttpClient.Builder get() {
    OkHttpClient.Builder builder = module.provideOkHttpClientBuilder();
    // A null builder becomes a NullPointerException here.
    if (builder == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return builder;
  }

  /**
   * Static creator that wraps the module in a new factory.
   */
  public static Factory<OkHttpClient.Builder> create(NetworkModule module) {
    return new OkHttpClientBuilderFactory(module);
  }
}
