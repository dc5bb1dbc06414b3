/*
 * Dagger factory for SearchPresenter that keeps a members injector plus providers for ApiFacade
 * and DataRepository; every get() asks both providers for instances, constructs a new presenter
 * and then injects its members.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.model.ApiFacade;
import com.calrora.xixiangyu.model.DataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class SearchPresenterFactory implements Factory<SearchPresenter> {
  private final MembersInjector<SearchPresenter> membersInjector;

  private final Provider<ApiFacade> repositoryProvider;

  private final Provider<DataRepository> accountProvider;

  public SearchPresenterFactory(
      MembersInjector<SearchPresenter> membersInjector,
      Provider<ApiFacade> repositoryProvider,
      Provider<DataRepository> accountProvider) {  
    this.membersInjector = membersInjector;
    this.repositoryProvider = repositoryProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public SearchPresenter get() {  
    // Arguments follow the constructor order, ApiFacade first and DataRepository second; the two
    // types differ, so swapping them would not compile.
    SearchPresenter presenter =
        new SearchPresenter(repositoryProvider.get(), accountProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<SearchPresenter> create(
      MembersInjector<SearchPresenter> membersInjector,
      Provider<ApiFacade> repositoryProvider,
      Provider<DataRepository> accountProvider) {  
    // create just returns a new factory around the three arguments; nothing is resolved until
    // get().
    return new SearchPresenterFactory(membersInjector, repositoryProvider, accountProvider);
  }
}
