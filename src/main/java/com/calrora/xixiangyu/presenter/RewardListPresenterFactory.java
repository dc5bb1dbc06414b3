/*
 * Dagger factory for RewardListPresenter. Each get() call builds a new presenter from the
 * ApiFacade the provider returns, then runs the members injector on it before returning it.
 * create() returns a factory holding the given injector and provider.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.model.ApiFacade;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RewardListPresenterFactory implements Factory<RewardListPresenter> {
    private final MembersInjector<RewardListPresenter> membersInjector;

    private final Provider<ApiFacade> modelProvider;

    public RewardListPresenterFactory(
          MembersInjector<RewardListPresenter> membersInjector,
          Provider<ApiFacade> modelProvider) {
        this.membersInjector = membersInjector;
        this.modelProvider = modelProvider;
    }

    @Override
    public RewardListPresenter get() {
        RewardListPresenter presenter = new RewardListPresenter(modelProvider.get());
        // Injection needs the finished object, so it runs only after the constructor has received
        // its ApiFacade.
        membersInjector.injectMembers(presenter);
        return presenter;
    }

    public static Factory<RewardListPresenter> create(
          MembersInjector<RewardListPresenter> membersInjector,
          Provider<ApiFacade> modelProvider) {
        return new RewardListPresenterFactory(membersInjector, modelProvider);
    }
}
