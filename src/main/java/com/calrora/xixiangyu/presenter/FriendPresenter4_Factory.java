/*
 * Dagger factory for FriendPresenter4. get() builds the presenter with an ApiFacade taken from its
 * provider, runs the members injector on the new instance and returns it. create wraps the two
 * dependencies in a new factory.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.model.ApiFacade;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class FriendPresenter4_Factory implements Factory<FriendPresenter4> {
  private final MembersInjector<FriendPresenter4> membersInjector;
  private final Provider<ApiFacade> apiServiceProvider;

  public FriendPresenter4_Factory(
      MembersInjector<FriendPresenter4> membersInjector, Provider<ApiFacade> apiServiceProvider) {
    this.membersInjector = membersInjector;
    this.apiServiceProvider = apiServiceProvider;
  }

  @Override
  public FriendPresenter4 get() {
    // Each get() asks the provider again and constructs a fresh presenter. Nothing is cached here.
    FriendPresenter4 instance = new FriendPresenter4(apiServiceProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<FriendPresenter4> create(
      MembersInjector<FriendPresenter4> membersInjector, Provider<ApiFacade> apiServiceProvider) {
    return new FriendPresenter4_Factory(membersInjector, apiServiceProvider);
  }
}
