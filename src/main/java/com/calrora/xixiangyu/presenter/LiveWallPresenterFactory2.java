/*
 * Dagger Factory for LiveWallPresenter3. Each get() builds a new presenter from the current
 * ApiFacade provider value and then applies members injection to it.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.model.ApiFacade;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveWallPresenterFactory2 implements Factory<LiveWallPresenter3> {
  private final MembersInjector<LiveWallPresenter3> membersInjector;

  private final Provider<ApiFacade> modelProvider;

  public LiveWallPresenterFactory2(
      MembersInjector<LiveWallPresenter3> membersInjector, Provider<ApiFacade> modelProvider) {
    this.membersInjector = membersInjector;
    this.modelProvider = modelProvider;
  }

  @Override
  public LiveWallPresenter3 get() {
    LiveWallPresenter3 instance =
        new LiveWallPresenter3(modelProvider.get());
    // Injection works on the finished instance, so fields it sets are not yet available while the
    // constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static creator; it returns the same factory the constructor would build.
   */
  public static Factory<LiveWallPresenter3> create(
      MembersInjector<LiveWallPresenter3> membersInjector, Provider<ApiFacade> modelProvider) {
    return new LiveWallPresenterFactory2(membersInjector, modelProvider);
  }
}
