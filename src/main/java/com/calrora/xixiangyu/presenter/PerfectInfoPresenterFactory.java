/*
 * Builds PerfectInfoPresenter instances for Dagger. get() pulls an ApiFacade and a DataRepository
 * from their providers, passes both to the constructor, then runs the members injector, and
 * returns a new presenter on every call.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.model.ApiFacade;
import com.calrora.xixiangyu.model.DataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PerfectInfoPresenterFactory implements Factory<PerfectInfoPresenter> {
    private final MembersInjector<PerfectInfoPresenter> membersInjector;

    private final Provider<ApiFacade> apiServiceProvider;

    private final Provider<DataRepository> localStoreProvider;

    public PerfectInfoPresenterFactory(
            MembersInjector<PerfectInfoPresenter> membersInjector,
            Provider<ApiFacade> apiServiceProvider,
            Provider<DataRepository> localStoreProvider) {
        this.membersInjector = membersInjector;
        this.apiServiceProvider = apiServiceProvider;
        this.localStoreProvider = localStoreProvider;
    }

    public static Factory<PerfectInfoPresenter> create(
            MembersInjector<PerfectInfoPresenter> membersInjector,
            Provider<ApiFacade> apiServiceProvider,
            Provider<DataRepository> localStoreProvider) {
        return new PerfectInfoPresenterFactory(membersInjector, apiServiceProvider, localStoreProvider);
    }

    @Override
    public PerfectInfoPresenter get() {
        // The repository from localStoreProvider is the one saveUserLocally later writes to, so
        // this provider decides where session users are stored.
        PerfectInfoPresenter instance =
                new PerfectInfoPresenter(apiServiceProvider.get(), localStoreProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }
}
