/*
 * Dagger factory for the shared OkHttpClient. get() takes an OkHttpClient.Builder from its
 * provider, lets NetworkModule.provideOkHttpClient configure and build it, and rejects a null
 * client with NullPointerException.
 */
package com.calrora.xixiangyu.di.module;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements Factory<OkHttpClient> {
  private final NetworkModule module;

  private final Provider<OkHttpClient.Builder> builderProvider;

  public OkHttpClientFactory(
      NetworkModule module, Provider<OkHttpClient.Builder> builderProvider) {
    this.module = module;
    this.builderProvider = builderProvider;
  }

  @Override
  public OkHttpClient get() {
    // The builder is fetched on every call, so each get() configures whatever builder instance the
    // provider hands out, including one already configured earlier.
    OkHttpClient client = module.provideOkHttpClient(builderProvider.get());
    if (client == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return client;
  }

  public static Factory<OkHttpClient> create(
      NetworkModule module, Provider<OkHttpClient.Builder> builderProvider) {
    return new OkHttpClientFactory(module, builderProvider);
  }
}
