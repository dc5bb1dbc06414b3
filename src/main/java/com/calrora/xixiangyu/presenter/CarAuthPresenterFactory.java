/*
 * Builds CarAuthPresenter instances for Dagger. On every call, get() creates a new presenter from
 * the two providers and then runs the members injector on it, so field injection always follows
 * constructor injection.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.model.ApiFacade;
import com.calrora.xixiangyu.model.DataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * This is the factory class that creates instances of CarAuthPresenter.
 */
public final class CarAuthPresenterFactory
        implements Factory<CarAuthPresenter> {

  private final MembersInjector<CarAuthPresenter> membersInjector;

  private final Provider<ApiFacade> repositoryProvider;

  private final Provider<DataRepository> localCacheProvider;

  public CarAuthPresenterFactory(MembersInjector<CarAuthPresenter> membersInjector, Provider<ApiFacade> repositoryProvider,
      Provider<DataRepository> localCacheProvider) {
    this.membersInjector = membersInjector;
    this.repositoryProvider = repositoryProvider;
    this.localCacheProvider = localCacheProvider;
  }

  @Override
  public CarAuthPresenter get() {
    // Each provider is asked again on every get(), so the provider decides whether the ApiFacade
    // and DataRepository are shared or new.
    CarAuthPresenter presenter = new CarAuthPresenter(repositoryProvider.get(), localCacheProvider.get());
    // Injection needs the built instance, so fields set by the injector are not yet set while the
    // constructor runs.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  /**
   * The staticCreator to created Instance of itself
   */
  public static Factory<CarAuthPresenter> create(MembersInjector<CarAuthPresenter> membersInjector, Provider<ApiFacade> repositoryProvider,
      Provider<DataRepository> localCacheProvider) {
    return new CarAuthPresenterFactory(membersInjector, repositoryProvider, localCacheProvider);
  }
}
