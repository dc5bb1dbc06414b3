/*
 * Dagger Factory for ListPresenter2. Each get() builds a new presenter from the current
 * DataRepository provider value and then runs members injection on it.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.model.DataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ListPresenterFactory2 implements Factory<ListPresenter2> {
  private final MembersInjector<ListPresenter2> membersInjector;

  private final Provider<DataRepository> modelProvider;

  public ListPresenterFactory2(
      MembersInjector<ListPresenter2> membersInjector, Provider<DataRepository> modelProvider) {
    this.membersInjector = membersInjector;
    this.modelProvider = modelProvider;
  }

  @Override
  public ListPresenter2 get() {
    ListPresenter2 instance = new ListPresenter2(modelProvider.get());
    // Injection needs an existing instance, so it follows construction; fields it sets cannot be
    // used inside the constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static creator with the same effect as the constructor.
   */
  public static Factory<ListPresenter2> create(
      MembersInjector<ListPresenter2> membersInjector, Provider<DataRepository> modelProvider) {
    return new ListPresenterFactory2(membersInjector, modelProvider);
  }
}
