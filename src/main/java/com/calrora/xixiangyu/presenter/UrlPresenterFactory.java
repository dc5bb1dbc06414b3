/*
 * Dagger-style factory for UrlPresenter. get() builds the presenter from modelProvider's ApiFacade
 * and then applies membersInjector to it.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.model.ApiFacade;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class UrlPresenterFactory implements Factory<UrlPresenter> {
  private final MembersInjector<UrlPresenter> membersInjector;

  private final Provider<ApiFacade> modelProvider;

  public UrlPresenterFactory(
      MembersInjector<UrlPresenter> membersInjector, Provider<ApiFacade> modelProvider) {
    this.membersInjector = membersInjector;
    this.modelProvider = modelProvider;
  }

  @Override
  public UrlPresenter get() {
    // Each call yields a new presenter, so screens do not share one.
    UrlPresenter presenter = new UrlPresenter(modelProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<UrlPresenter> create(
      MembersInjector<UrlPresenter> membersInjector, Provider<ApiFacade> modelProvider) {
    return new UrlPresenterFactory(membersInjector, modelProvider);
  }
}
