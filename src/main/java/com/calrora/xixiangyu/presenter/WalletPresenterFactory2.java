/*
 * Dagger Factory that produces GiftPresenter2 instances from an ApiFacade provider and a
 * DataRepository provider. It calls the members injector on each new instance before returning it.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.model.DataRepository;
import com.calrora.xixiangyu.model.ApiFacade;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class WalletPresenterFactory2 implements Factory<GiftPresenter2> {
  private final MembersInjector<GiftPresenter2> membersInjector;

  private final Provider<ApiFacade> modelProvider;

  private final Provider<DataRepository> userModelProvider;

  public WalletPresenterFactory2(MembersInjector<GiftPresenter2> membersInjector,
      Provider<ApiFacade> modelProvider, Provider<DataRepository> userModelProvider) {
    this.membersInjector = membersInjector;
    this.modelProvider = modelProvider;
    this.userModelProvider = userModelProvider;
  }

  @Override
  public GiftPresenter2 get() {
    // Both providers are read again on every get(), so each call yields a separate presenter.
    // Members injection runs only after construction.
    GiftPresenter2 instance =
        new GiftPresenter2(modelProvider.get(), userModelProvider.get());
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static creator that wraps the three providers; it does the same as calling the constructor.
   */
  public static Factory<GiftPresenter2> create(
      MembersInjector<GiftPresenter2> membersInjector,
      Provider<ApiFacade> modelProvider,
      Provider<DataRepository> userModelProvider) {
    return new WalletPresenterFactory2(membersInjector, modelProvider, userModelProvider);
  }
}
