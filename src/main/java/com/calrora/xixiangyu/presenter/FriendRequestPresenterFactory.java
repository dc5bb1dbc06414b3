/*
 * Builds FriendRequestPresenter instances for dependency injection: get constructs a new presenter
 * from the ApiFacade provider and then applies member injection to it.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.model.ApiFacade;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class FriendRequestPresenterFactory implements Factory<FriendRequestPresenter> {
  private final MembersInjector<FriendRequestPresenter> presenterMembers;

  private final Provider<ApiFacade> dataService;

  public FriendRequestPresenterFactory(MembersInjector<FriendRequestPresenter> presenterMembers,
      Provider<ApiFacade> dataService) {
    this.presenterMembers = presenterMembers;
    this.dataService = dataService;
  }

  @Override
  public FriendRequestPresenter get() {
    // A new presenter is made on each call, using the instance the provider gives at that moment.
    FriendRequestPresenter presenter = new FriendRequestPresenter(dataService.get());
    // Injection follows construction, so injected members are unset while the constructor runs.
    presenterMembers.injectMembers(presenter);
    return presenter;
  }

  /**
   * Same as calling the constructor; the result is typed as Factory.
   */
  public static Factory<FriendRequestPresenter> create(
      MembersInjector<FriendRequestPresenter> presenterMembers,
      Provider<ApiFacade> dataService) {
    return new FriendRequestPresenterFactory(presenterMembers, dataService);
  }
}
