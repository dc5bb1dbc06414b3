/*
 * Dagger factory for LabelDao: get() takes a BaseAppDatabase from its provider, hands it to
 * DatabaseModule.provideInfoDao and returns the DAO, throwing NullPointerException on a null
 * result.
 */
package com.calrora.xixiangyu.di.module;

import com.calrora.xixiangyu.database.BaseAppDatabase;
import com.calrora.xixiangyu.database.dao.LabelDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LabelDaoFactory implements Factory<LabelDao> {
  private final DatabaseModule module;

  private final Provider<BaseAppDatabase> databaseProvider;

  public LabelDaoFactory(DatabaseModule module, Provider<BaseAppDatabase> databaseProvider) {
    this.module = module;
    this.databaseProvider = databaseProvider;
  }

  @Override
  public LabelDao get() {
    // The database is fetched from the provider on each call, so the DAO is tied to whatever
    // instance that provider returns.
    LabelDao dao = module.provideInfoDao(databaseProvider.get());
    if (dao == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return dao;
  }

  public static Factory<LabelDao> create(
      DatabaseModule module, Provider<BaseAppDatabase> databaseProvider) {
    return new LabelDaoFactory(module, databaseProvider);
  }
}
