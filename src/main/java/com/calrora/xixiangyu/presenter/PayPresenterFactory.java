/*
 * Dagger Factory that builds a PayPresenter from the current ApiFacade and DataRepository provider
 * values. It runs the members injector on the new instance before returning it.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.model.ApiFacade;
import com.calrora.xixiangyu.model.DataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PayPresenterFactory implements Factory<PayPresenter> {
  private final MembersInjector<PayPresenter> membersInjector;

  private final Provider<ApiFacade> modelProvider;

  private final Provider<DataRepository> userModelProvider;

  public PayPresenterFactory(
      MembersInjector<PayPresenter> membersInjector,
      Provider<ApiFacade> modelProvider,
      Provider<DataRepository> userModelProvider) {
    this.membersInjector = membersInjector;
    this.modelProvider = modelProvider;
    this.userModelProvider = userModelProvider;
  }

  @Override
  public PayPresenter get() {
    // Each call reads both providers again and builds a separate presenter. Injection runs after
    // construction, so injected fields are absent inside the constructor.
    PayPresenter instance = new PayPresenter(modelProvider.get(), userModelProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static creator that wraps the three providers; it does the same as calling the constructor.
   */
  public static Factory<PayPresenter> create(
      MembersInjector<PayPresenter> membersInjector,
      Provider<ApiFacade> modelProvider,
      Provider<DataRepository> userModelProvider) {
    return new PayPresenterFactory(membersInjector, modelProvider, userModelProvider);
  }
}
