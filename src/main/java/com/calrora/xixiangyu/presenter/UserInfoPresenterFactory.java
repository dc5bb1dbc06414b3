/*
 * Creates UserInfoPresenter instances for Dagger. Each time, get() constructs a new presenter from
 * the ApiFacade provider, then runs the members injector on it before returning it.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.model.ApiFacade;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * This is the factory class that creates instances of UserInfoPresenter.
 */
public final class UserInfoPresenterFactory
        implements Factory<UserInfoPresenter> {
  private final MembersInjector<UserInfoPresenter> membersInjector;

  private final Provider<ApiFacade> repositoryProvider;

  public UserInfoPresenterFactory(
      MembersInjector<UserInfoPresenter> membersInjector, Provider<ApiFacade> repositoryProvider) {
    this.membersInjector = membersInjector;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public UserInfoPresenter get() {
    // The provider is queried on every get(), so whether presenters share one ApiFacade depends on
    // that provider.
    UserInfoPresenter presenter = new UserInfoPresenter(repositoryProvider.get());
    // Member injection needs the built instance, so it always follows the constructor call.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  /**
   * The staticCreator to created Instance of itself
   */
  public static Factory<UserInfoPresenter> create(
      MembersInjector<UserInfoPresenter> membersInjector, Provider<ApiFacade> repoProvider) {
    return new UserInfoPresenterFactory(membersInjector, repoProvider);
  }
}
