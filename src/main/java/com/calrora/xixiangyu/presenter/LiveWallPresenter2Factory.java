/*
 * Dagger factory for LiveWallPresenter2. get() constructs the presenter with the provider's
 * ApiFacade, runs the members injector on it and returns it, so each call yields a new instance
 * with a page count of 0. create() wraps the constructor.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.model.ApiFacade;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveWallPresenter2Factory implements Factory<LiveWallPresenter2> {
    private final MembersInjector<LiveWallPresenter2> membersInjector;

    private final Provider<ApiFacade> modelProvider;

    public LiveWallPresenter2Factory(
          MembersInjector<LiveWallPresenter2> membersInjector,
          Provider<ApiFacade> modelProvider) {
        this.membersInjector = membersInjector;
        this.modelProvider = modelProvider;
    }

    @Override
    public LiveWallPresenter2 get() {
        LiveWallPresenter2 presenter = new LiveWallPresenter2(modelProvider.get());
        // Injected members are only filled in here, after the constructor has returned.
        membersInjector.injectMembers(presenter);
        return presenter;
    }

    public static Factory<LiveWallPresenter2> create(
          MembersInjector<LiveWallPresenter2> membersInjector,
          Provider<ApiFacade> modelProvider) {
        return new LiveWallPresenter2Factory(membersInjector, modelProvider);
    }
}
