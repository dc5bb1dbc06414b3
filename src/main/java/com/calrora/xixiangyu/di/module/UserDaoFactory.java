/*
 * Dagger factory for UserDao. get() takes a BaseAppDatabase from its provider, passes it to
 * DatabaseModule.provideParamDao and returns the DAO, throwing NullPointerException when the
 * result is null.
 */
package com.calrora.xixiangyu.di.module;

import com.calrora.xixiangyu.database.BaseAppDatabase;
import com.calrora.xixiangyu.database.dao.UserDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserDaoFactory implements Factory<UserDao> {
  private final DatabaseModule module;

  private final Provider<BaseAppDatabase> databaseProvider;

  public UserDaoFactory(DatabaseModule module, Provider<BaseAppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public UserDao get() {
    // The database is fetched on each call, so the DAO follows whatever instance the provider
    // returns.
    UserDao dao = module.provideParamDao(databaseProvider.get());
    if (dao == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return dao;
  }

  public static Factory<UserDao> create(
      DatabaseModule module, Provider<BaseAppDatabase> databaseProvider) {
    return new UserDaoFactory(module, databaseProvider);
  }
}
