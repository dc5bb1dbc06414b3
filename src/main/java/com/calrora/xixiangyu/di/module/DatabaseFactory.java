/*
 * Dagger factory for BaseAppDatabase: get() asks DatabaseModule.provideDatabase for the database
 * and returns it.
 */
package com.calrora.xixiangyu.di.module;

import com.calrora.xixiangyu.database.BaseAppDatabase;

import dagger.internal.Factory;

public final class DatabaseFactory implements Factory<BaseAppDatabase> {
  private final DatabaseModule module;

  public DatabaseFactory(DatabaseModule module) {
    this.module = module;
  }

  @Override
  public BaseAppDatabase get() {
    BaseAppDatabase database = module.provideDatabase();
    // A provides method not marked nullable must yield a value, so null fails here at injection
    // time instead of at the first query.
    if (database == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return database;
  }

  public static Factory<BaseAppDatabase> create(DatabaseModule module) {
    return new DatabaseFactory(module);
  }
}
