/*
 * Builds LiveWallPresenter instances for dependency injection: each get constructs a new presenter
 * from the ApiFacade and DataRepository providers, then runs member injection on it before
 * returning it.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.model.ApiFacade;
import com.calrora.xixiangyu.model.DataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveWallPresenterFactory implements Factory<LiveWallPresenter> {
  private final MembersInjector<LiveWallPresenter> presenterMembers;

  private final Provider<ApiFacade> dataService;

  private final Provider<DataRepository> localStore;

  public LiveWallPresenterFactory(MembersInjector<LiveWallPresenter> presenterMembers,
      Provider<ApiFacade> dataService,
      Provider<DataRepository> localStore) {
    this.presenterMembers = presenterMembers;
    this.dataService = dataService;
    this.localStore = localStore;
  }

  @Override
  public LiveWallPresenter get() {
    // Both providers are asked on every call, so each presenter receives the instances they supply
    // at that moment.
    LiveWallPresenter presenter = new LiveWallPresenter(dataService.get(), localStore.get());
    // Member injection runs after construction, so injected members are unset inside the
    // constructor.
    presenterMembers.injectMembers(presenter);
    return presenter;
  }

  /**
   * Same as calling the constructor; the result is typed as Factory.
   */
  public static Factory<LiveWallPresenter> create(
      MembersInjector<LiveWallPresenter> presenterMembers,
      Provider<ApiFacade> dataService,
      Provider<DataRepository> localStore) {
    return new LiveWallPresenterFactory(presenterMembers, dataService, localStore);
  }
}
