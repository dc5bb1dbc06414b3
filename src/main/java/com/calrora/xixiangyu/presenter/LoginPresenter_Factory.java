/*
 * Builds LoginPresenter instances for dependency injection: get constructs a new presenter from
 * the ApiFacade provider and then applies member injection before returning it.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.model.ApiFacade;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final MembersInjector<LoginPresenter> presenterMembers;

  private final Provider<ApiFacade> dataService;

  public LoginPresenter_Factory(MembersInjector<LoginPresenter> presenterMembers,
      Provider<ApiFacade> dataService) {
    this.presenterMembers = presenterMembers;
    this.dataService = dataService;
  }

  @Override
  public LoginPresenter get() {
    // Each call creates a new presenter with the provider's current instance.
    LoginPresenter presenter = new LoginPresenter(dataService.get());
    // Injection comes after construction, so injected members are unset inside the constructor.
    presenterMembers.injectMembers(presenter);
    return presenter;
  }

  /**
   * Same as calling the constructor; the result is typed as Factory.
   */
  public static Factory<LoginPresenter> create(
      MembersInjector<LoginPresenter> presenterMembers,
      Provider<ApiFacade> dataService) {
    return new LoginPresenter_Factory(presenterMembers, dataService);
  }
}
