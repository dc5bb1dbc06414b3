/*
 * Builds a new CarListPresenter on each get call. The constructor receives the ApiFacade from
 * apiProvider, then membersInjector fills the instance's injected members before it is returned.
 * create only wraps the two arguments in a factory.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.model.ApiFacade;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class CarListPresenter_Factory implements Factory<CarListPresenter> {
  private final MembersInjector<CarListPresenter> membersInjector;

  private final Provider<ApiFacade> apiProvider;

  public CarListPresenter_Factory(
      MembersInjector<CarListPresenter> membersInjector, Provider<ApiFacade> apiProvider) {
    this.membersInjector = membersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public CarListPresenter get() {
    CarListPresenter instance = new CarListPresenter(apiProvider.get());
    // This runs after construction, so members it injects are not yet set while the constructor
    // runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<CarListPresenter> create(
      MembersInjector<CarListPresenter> membersInjector, Provider<ApiFacade> apiProvider) {
    return new CarListPresenter_Factory(membersInjector, apiProvider);
  }
}
