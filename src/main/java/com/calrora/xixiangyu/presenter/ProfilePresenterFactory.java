/*
 * Supplies ProfilePresenter objects to Dagger. get() takes an ApiFacade and a DataRepository from
 * the providers, constructs the presenter with them, and then applies the members injector,
 * returning a new instance each call.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.model.ApiFacade;
import com.calrora.xixiangyu.model.DataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProfilePresenterFactory implements Factory<ProfilePresenter> {
    private final MembersInjector<ProfilePresenter> membersInjector;

    private final Provider<ApiFacade> apiServiceProvider;

    private final Provider<DataRepository> localStoreProvider;

    public ProfilePresenterFactory(
            MembersInjector<ProfilePresenter> membersInjector,
            Provider<ApiFacade> apiServiceProvider,
            Provider<DataRepository> localStoreProvider) {
        this.membersInjector = membersInjector;
        this.apiServiceProvider = apiServiceProvider;
        this.localStoreProvider = localStoreProvider;
    }

    public static Factory<ProfilePresenter> create(
            MembersInjector<ProfilePresenter> membersInjector,
            Provider<ApiFacade> apiServiceProvider,
            Provider<DataRepository> localStoreProvider) {
        return new ProfilePresenterFactory(membersInjector, apiServiceProvider, localStoreProvider);
    }

    @Override
    public ProfilePresenter get() {
        // The repository is what loadBackgrounds reads from, so the provider bound here decides
        // which stored backgrounds appear.
        ProfilePresenter instance =
                new ProfilePresenter(apiServiceProvider.get(), localStoreProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }
}
