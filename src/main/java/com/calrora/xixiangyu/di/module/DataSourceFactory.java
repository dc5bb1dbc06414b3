/*
 * Dagger factory for DataRepository. get() takes one AuthDao, LabelDao and UserDao from their
 * providers and passes them to AppModule.provideDataRepository. It builds a new repository on
 * every call, so the @Singleton rule holds only where the component caches this factory.
 */
package com.calrora.xixiangyu.di.module;

import com.calrora.xixiangyu.database.dao.AuthDao;
import com.calrora.xixiangyu.database.dao.LabelDao;
import com.calrora.xixiangyu.database.dao.UserDao;
import com.calrora.xixiangyu.model.DataRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DataSourceFactory implements Factory<DataRepository> {
  private final AppModule module;

  private final Provider<AuthDao> authDaoProvider;

  private final Provider<LabelDao> labelDaoProvider;

  private final Provider<UserDao> userDaoProvider;

  public DataSourceFactory(AppModule module, Provider<AuthDao> authDaoProvider, Provider<LabelDao> labelDaoProvider, Provider<UserDao> userDaoProvider) {
    this.module = module;
    this.authDaoProvider = authDaoProvider;
    this.labelDaoProvider = labelDaoProvider;
    this.userDaoProvider = userDaoProvider;
  }

  @Override
  public DataRepository get() {
    // The DAO providers are asked in the order auth, label, user, matching the provider method's
    // parameters, and the first one to need the database may cause it to be built.
    DataRepository repository = module.provideDataRepository(authDaoProvider.get(), labelDaoProvider.get(), userDaoProvider.get());
    if (repository == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return repository;
  }

  public static Factory<DataRepository> create(AppModule module, Provider<AuthDao> authDaoProvider, Provider<LabelDao> labelDaoProvider, Provider<UserDao> userDaoProvider) {
    return new DataSourceFactory(module, authDaoProvider, labelDaoProvider, userDaoProvider);
  }
}
