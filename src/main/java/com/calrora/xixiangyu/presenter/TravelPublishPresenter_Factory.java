/*
 * Builds a TravelPublishPresenter for Dagger on each get() call: it takes an ApiFacade from the
 * model provider, constructs the presenter with it, then runs the members injector on it before
 * returning. create is a static wrapper around the constructor with the same two arguments.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.model.ApiFacade;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class TravelPublishPresenter_Factory implements Factory<TravelPublishPresenter> {

    private final MembersInjector<TravelPublishPresenter> membersInjector;
    private final Provider<ApiFacade> modelProvider;

    public TravelPublishPresenter_Factory(
            MembersInjector<TravelPublishPresenter> membersInjector,
            Provider<ApiFacade> modelProvider) {

        this.membersInjector = membersInjector;
        this.modelProvider = modelProvider;

    }

    public static Factory<TravelPublishPresenter> create(
            MembersInjector<TravelPublishPresenter> membersInjector,
            Provider<ApiFacade> modelProvider) {

        return new TravelPublishPresenter_Factory(membersInjector, modelProvider);
    }

    @Override
    public TravelPublishPresenter get() {
        // Injection runs after construction, so the constructor only ever sees the model.
        TravelPublishPresenter registerPresenter = new TravelPublishPresenter(modelProvider.get());
        membersInjector.injectMembers(registerPresenter);
        return registerPresenter;
    }
}
