/*
 * Builds FriendPresenter3 instances for dependency injection: each get constructs a new presenter
 * from the ApiFacade provider and then runs member injection on it.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.model.ApiFacade;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class FriendPresenterFactory2 implements Factory<FriendPresenter3> {
  private final MembersInjector<FriendPresenter3> presenterMembers;

  private final Provider<ApiFacade> dataService;

  public FriendPresenterFactory2(MembersInjector<FriendPresenter3> presenterMembers,
      Provider<ApiFacade> dataService) {
    this.presenterMembers = presenterMembers;
    this.dataService = dataService;
  }

  @Override
  public FriendPresenter3 get() {
    // The provider is asked on every call, so every presenter gets the instance supplied at that
    // moment.
    FriendPresenter3 presenter = new FriendPresenter3(dataService.get());
    // Members are injected after construction, so they are unset inside the constructor.
    presenterMembers.injectMembers(presenter);
    return presenter;
  }

  /**
   * Same as calling the constructor, with the result typed as Factory.
   */
  public static Factory<FriendPresenter3> create(
      MembersInjector<FriendPresenter3> presenterMembers,
      Provider<ApiFacade> dataService) {
    return new FriendPresenterFactory2(presenterMembers, dataService);
  }
}
