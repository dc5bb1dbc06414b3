/*
 * Dagger-style factory for GiftListPresenter. get() constructs a presenter with the ApiFacade from
 * modelProvider, then has membersInjector fill its injectable members before returning it.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.model.ApiFacade;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GiftListPresenterFactory implements Factory<GiftListPresenter> {
  private final MembersInjector<GiftListPresenter> membersInjector;

  private final Provider<ApiFacade> modelProvider;

  public GiftListPresenterFactory(
      MembersInjector<GiftListPresenter> membersInjector, Provider<ApiFacade> modelProvider) {
    this.membersInjector = membersInjector;
    this.modelProvider = modelProvider;
  }

  @Override
  public GiftListPresenter get() {
    // Each get() call builds a new presenter and asks the provider again, so callers never share
    // one instance.
    GiftListPresenter presenter = new GiftListPresenter(modelProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<GiftListPresenter> create(
      MembersInjector<GiftListPresenter> membersInjector, Provider<ApiFacade> modelProvider) {
    return new GiftListPresenterFactory(membersInjector, modelProvider);
  }
}
