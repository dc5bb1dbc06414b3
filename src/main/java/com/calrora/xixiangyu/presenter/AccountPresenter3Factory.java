/*
 * Builds AccountPresenter3 instances for Dagger: each get() call constructs a new presenter with
 * an ApiFacade taken from the provider, then runs member injection on it.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.model.ApiFacade;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountPresenter3Factory implements Factory<AccountPresenter3> {
  private final MembersInjector<AccountPresenter3> membersInjector;

  private final Provider<ApiFacade> provider;

  public AccountPresenter3Factory(
      MembersInjector<AccountPresenter3> membersInjector, Provider<ApiFacade> provider) {  
    this.membersInjector = membersInjector;
    this.provider = provider;
  }

  @Override
  public AccountPresenter3 get() {  
    // provider.get() is asked on every get(), so the ApiFacade comes from whatever scope that
    // provider has; constructor injection happens first, and injectMembers then fills injected
    // fields and methods on the built object.
    AccountPresenter3 presenter = new AccountPresenter3(provider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<AccountPresenter3> create(
      MembersInjector<AccountPresenter3> membersInjector, Provider<ApiFacade> provider) {  
    return new AccountPresenter3Factory(membersInjector, provider);
  }
}
