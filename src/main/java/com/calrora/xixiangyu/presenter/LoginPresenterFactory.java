/*
 * Dagger-style factory whose product is UserInfoPresenter2, not LoginPresenter. get() constructs
 * one with the ApiFacade from modelProvider, then runs membersInjector on it.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.model.ApiFacade;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenterFactory implements Factory<UserInfoPresenter2> {
  private final MembersInjector<UserInfoPresenter2> membersInjector;

  private final Provider<ApiFacade> modelProvider;

  public LoginPresenterFactory(
      MembersInjector<UserInfoPresenter2> membersInjector, Provider<ApiFacade> modelProvider) {
    this.membersInjector = membersInjector;
    this.modelProvider = modelProvider;
  }

  @Override
  public UserInfoPresenter2 get() {
    // Every get() call creates a separate presenter.
    UserInfoPresenter2 presenter = new UserInfoPresenter2(modelProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<UserInfoPresenter2> create(
      MembersInjector<UserInfoPresenter2> membersInjector, Provider<ApiFacade> modelProvider) {
    return new LoginPresenterFactory(membersInjector, modelProvider);
  }
}
