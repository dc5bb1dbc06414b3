/*
 * Builds RecentContactPresenter instances for dependency injection: each get constructs a new
 * presenter from the ApiFacade provider, then runs member injection on it.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.model.ApiFacade;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecentContactPresenterFactory implements Factory<RecentContactPresenter> {
  private final MembersInjector<RecentContactPresenter> presenterMembers;

  private final Provider<ApiFacade> dataService;

  public RecentContactPresenterFactory(MembersInjector<RecentContactPresenter> presenterMembers,
      Provider<ApiFacade> dataService) {
    this.presenterMembers = presenterMembers;
    this.dataService = dataService;
  }

  @Override
  public RecentContactPresenter get() {
    // Each call creates a separate presenter, using whatever instance the provider gives at that
    // moment.
    RecentContactPresenter presenter = new RecentContactPresenter(dataService.get());
    // Member injection follows construction, so those members are unset while the constructor
    // runs.
    presenterMembers.injectMembers(presenter);
    return presenter;
  }

  /**
   * Same as calling the constructor; the result is typed as Factory.
   */
  public static Factory<RecentContactPresenter> create(
      MembersInjector<RecentContactPresenter> presenterMembers,
      Provider<ApiFacade> dataService) {
    return new RecentContactPresenterFactory(presenterMembers, dataService);
  }
}
