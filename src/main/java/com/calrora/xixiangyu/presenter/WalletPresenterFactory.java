/*
 * Builds a new WalletPresenter on every get call. The constructor receives the ApiFacade from the
 * provider, and the members injector then fills any injectable members.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.model.ApiFacade;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalletPresenterFactory implements Factory<WalletPresenter> {
  private final MembersInjector<WalletPresenter> membersInjector;
  private final Provider<ApiFacade> modelProvider;

  public WalletPresenterFactory(MembersInjector<WalletPresenter> membersInjector,
      Provider<ApiFacade> modelProvider) {
    this.membersInjector = membersInjector;
    this.modelProvider = modelProvider;
  }

  @Override
  public WalletPresenter get() {
    WalletPresenter instance = new WalletPresenter(modelProvider.get());
    // Members are injected only after construction, so injected fields are still unset inside the
    // constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<WalletPresenter> create(MembersInjector<WalletPresenter> membersInjector,
      Provider<ApiFacade> modelProvider) {
    return new WalletPresenterFactory(membersInjector, modelProvider);
  }
}
