/*
 * Dagger factory for SystemPresenter holding a members injector and providers for ApiFacade and
 * DataRepository; each get() pulls one instance from each provider, builds a new presenter and
 * then runs member injection on it.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.model.ApiFacade;
import com.calrora.xixiangyu.model.DataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SystemPresenterFactory implements Factory<SystemPresenter> {
  private final MembersInjector<SystemPresenter> membersInjector;

  private final Provider<ApiFacade> repositoryProvider;

  private final Provider<DataRepository> accountProvider;

  public SystemPresenterFactory(
      MembersInjector<SystemPresenter> membersInjector,
      Provider<ApiFacade> repositoryProvider,
      Provider<DataRepository> accountProvider) {  
    this.membersInjector = membersInjector;
    this.repositoryProvider = repositoryProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public SystemPresenter get() {  
    // ApiFacade goes first and DataRepository second, matching the constructor; both providers are
    // asked again on every get().
    SystemPresenter presenter =
        new SystemPresenter(repositoryProvider.get(), accountProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<SystemPresenter> create(
      MembersInjector<SystemPresenter> membersInjector,
      Provider<ApiFacade> repositoryProvider,
      Provider<DataRepository> accountProvider) {  
    // create only wraps the three arguments in a new factory; no presenter exists until get() is
    // called.
    return new SystemPresenterFactory(membersInjector, repositoryProvider, accountProvider);
  }
}
