package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.model.ApiFacade;
import com.calrora.xixiangyu.model.DataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Dagger factory for LoginPresenter2. get() builds the presenter from the ApiFacade and
 * DataRepository providers, runs the members injector on it and returns it. create is a static
 * shortcut to the constructor.
 */
public final class LoginPresenter2_Factory implements Factory<LoginPresenter2> {
  private final MembersInjector<LoginPresenter2> membersInjector;
  private final Provider<ApiFacade> apiServiceProvider;
  private final Provider<DataRepository> userCacheProvider;

  public LoginPresenter2_Factory(
      MembersInjector<LoginPresenter2> membersInjector,
      Provider<ApiFacade> apiServiceProvider,
      Provider<DataRepository> userCacheProvider) {
    this.membersInjector = membersInjector;
    this.apiServiceProvider = apiServiceProvider;
    this.userCacheProvider = userCacheProvider;
  }

  @Override
  public LoginPresenter2 get() {
    // The providers are called in constructor-argument order on every get(), so each call yields a
    // new presenter.
    LoginPresenter2 instance =
        new LoginPresenter2(apiServiceProvider.get(), userCacheProvider.get());
    // Members injection happens after construction, so injected fields are not yet set while the
    // constructor runs.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<LoginPresenter2> create(
      MembersInjector<LoginPresenter2> membersInjector,
      Provider<ApiFacade> apiServiceProvider,
      Provider<DataRepository> userCacheProvider) {
    return new LoginPresenter2_Factory(membersInjector, apiServiceProvider, userCacheProvider);
  }
}
