/*
 * Builds a fresh ProfilePresenter2 whenever get is called. It takes an ApiFacade from apiProvider
 * and a DataRepository from preferenceProvider, and hands them to the constructor in that order.
 * membersInjector runs only after construction, so members it injects are not available inside the
 * constructor. create simply returns a new factory holding the three arguments; no presenter
 * exists until get is called.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.model.ApiFacade;
import com.calrora.xixiangyu.model.DataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfilePresenter_Factory implements Factory<ProfilePresenter2> {
    private final MembersInjector<ProfilePresenter2> membersInjector;

    private final Provider<ApiFacade> apiProvider;

    private final Provider<DataRepository> preferenceProvider;

    public ProfilePresenter_Factory(
            MembersInjector<ProfilePresenter2> membersInjector,
            Provider<ApiFacade> apiProvider,
            Provider<DataRepository> preferenceProvider) {
        this.membersInjector = membersInjector;
        this.apiProvider = apiProvider;
        this.preferenceProvider = preferenceProvider;
    }

    @Override
    public ProfilePresenter2 get() {
        ProfilePresenter2 instance =
                new ProfilePresenter2(apiProvider.get(), preferenceProvider.get());
        // Each get call injects members into its own new instance, so two calls yield two separate
        // presenters.
        membersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<ProfilePresenter2> create(
            MembersInjector<ProfilePresenter2> membersInjector,
            Provider<ApiFacade> apiProvider,
            Provider<DataRepository> preferenceProvider) {
        return new ProfilePresenter_Factory(membersInjector, apiProvider, preferenceProvider);
    }
}
