/*
 * Dagger factory for App. Each get() returns the instance AppModule was built with, and a null
 * instance fails here with NullPointerException.
 */
package com.calrora.xixiangyu.di.module;

import com.calrora.xixiangyu.app.App;

import dagger.internal.Factory;

public final class AppFactory implements Factory<App> {
  private final AppModule module;

  public AppFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public App get() {
    App app = module.provideApp();
    if (app == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return app;
  }

  public static Factory<App> create(AppModule module) {
    return new AppFactory(module);
  }
}
