/*
 * Creates a new PublishPresenter on every get call. It is constructed with the ApiFacade taken
 * from the provider, and the members injector then runs on the finished instance.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.model.ApiFacade;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePresenterFactory implements Factory<PublishPresenter> {
  private final MembersInjector<PublishPresenter> membersInjector;
  private final Provider<ApiFacade> modelProvider;

  public HomePresenterFactory(MembersInjector<PublishPresenter> membersInjector,
      Provider<ApiFacade> modelProvider) {
    this.membersInjector = membersInjector;
    this.modelProvider = modelProvider;
  }

  @Override
  public PublishPresenter get() {
    PublishPresenter instance = new PublishPresenter(modelProvider.get());
    membersInjector.injectMembers(instance);
    // Injection happens after construction, so the constructor cannot rely on injected members.
    return instance;
  }

  public static Factory<PublishPresenter> create(
      MembersInjector<PublishPresenter> membersInjector,
      Provider<ApiFacade> modelProvider) {
    return new HomePresenterFactory(membersInjector, modelProvider);
  }
}
