/*
 * Dagger factory that supplies an AuthDao. Each get() takes a BaseAppDatabase from the injected
 * provider, passes it to DatabaseModule.provideDao and returns the result, throwing
 * NullPointerException when that result is null.
 */
package com.calrora.xixiangyu.di.module;

import com.calrora.xixiangyu.database.BaseAppDatabase;
import com.calrora.xixiangyu.database.dao.AuthDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppDaoFactory implements Factory<AuthDao> {
  private final DatabaseModule module;

  private final Provider<BaseAppDatabase> databaseProvider;

  public AppDaoFactory(DatabaseModule module, Provider<BaseAppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public AuthDao get() {
    // The database is fetched from the provider on every call, so the DAO is built on whatever
    // instance that provider returns at that moment.
    AuthDao dao = module.provideDao(databaseProvider.get());
    if (dao == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return dao;
  }

  public static Factory<AuthDao> create(
      DatabaseModule module, Provider<BaseAppDatabase> databaseProvider) {
    return new AppDaoFactory(module, databaseProvider);
  }
}
