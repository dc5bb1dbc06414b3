/*
 * Builds a new AccountPresenter2 on every get call. The constructor receives the ApiFacade from
 * the provider, and the members injector then fills any remaining injectable members of the
 * finished instance.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.model.ApiFacade;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountPresenter2Factory implements Factory<AccountPresenter2> {
  private final MembersInjector<AccountPresenter2> membersInjector;
  private final Provider<ApiFacade> modelProvider;

  public AccountPresenter2Factory(MembersInjector<AccountPresenter2> membersInjector,
      Provider<ApiFacade> modelProvider) {
    this.membersInjector = membersInjector;
    this.modelProvider = modelProvider;
  }

  @Override
  public AccountPresenter2 get() {
    AccountPresenter2 instance = new AccountPresenter2(modelProvider.get());
    // Members are injected only after the constructor returns, so injected fields are still unset
    // while the constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<AccountPresenter2> create(MembersInjector<AccountPresenter2> membersInjector,
      Provider<ApiFacade> modelProvider) {
    return new AccountPresenter2Factory(membersInjector, modelProvider);
  }
}
