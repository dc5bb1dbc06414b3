/*
 * Builds ConfigPresenter instances for dependency injection: each get creates a new presenter from
 * the two providers and then runs member injection on it.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.model.ApiFacade;
import com.calrora.xixiangyu.model.DataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ConfigPresenterFactory implements Factory<ConfigPresenter> {
  private final MembersInjector<ConfigPresenter> presenterMembers;

  private final Provider<ApiFacade> dataService;

  private final Provider<DataRepository> localStore;

  public ConfigPresenterFactory(MembersInjector<ConfigPresenter> presenterMembers,
      Provider<ApiFacade> dataService,
      Provider<DataRepository> localStore) {
    this.presenterMembers = presenterMembers;
    this.dataService = dataService;
    this.localStore = localStore;
  }

  @Override
  public ConfigPresenter get() {
    // The providers are asked on every call, so each call yields a new presenter built from
    // whatever instances they supply.
    ConfigPresenter presenter = new ConfigPresenter(dataService.get(), localStore.get());
    // Member injection runs only after the constructor returns, so injected members are not yet
    // set while it runs.
    presenterMembers.injectMembers(presenter);
    return presenter;
  }

  /**
   * Same as calling the constructor; the result is typed as Factory.
   */
  public static Factory<ConfigPresenter> create(
      MembersInjector<ConfigPresenter> presenterMembers,
      Provider<ApiFacade> dataService,
      Provider<DataRepository> localStore) {
    return new ConfigPresenterFactory(presenterMembers, dataService, localStore);
  }
}
