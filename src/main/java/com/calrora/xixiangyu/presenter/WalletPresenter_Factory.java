/*
 * Produces a new WalletPresenter2 on each get. The ApiFacade from apiProvider goes into the
 * constructor, and membersInjector then fills the instance's remaining injected members. The
 * static create method wraps both arguments in a factory without building a presenter.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.model.ApiFacade;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalletPresenter_Factory implements Factory<WalletPresenter2> {
  private final MembersInjector<WalletPresenter2> membersInjector;

  private final Provider<ApiFacade> apiProvider;

  public WalletPresenter_Factory(
      MembersInjector<WalletPresenter2> membersInjector, Provider<ApiFacade> apiProvider) {
    this.membersInjector = membersInjector;
    this.apiProvider = apiProvider;
  }

  @Override
  public WalletPresenter2 get() {
    WalletPresenter2 instance = new WalletPresenter2(apiProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<WalletPresenter2> create(
      MembersInjector<WalletPresenter2> membersInjector, Provider<ApiFacade> apiProvider) {
    return new WalletPresenter_Factory(membersInjector, apiProvider);
  }
}
