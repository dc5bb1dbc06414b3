/*
 * Builds UserRelationPresenter instances for Dagger. Each get() call takes an ApiFacade and a
 * DataRepository from the two providers, passes them to the constructor, and then runs the members
 * injector on the new object. Nothing is cached, so every call returns a new presenter.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.model.ApiFacade;
import com.calrora.xixiangyu.model.DataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiAndLocalPresenterFactory implements Factory<UserRelationPresenter> {
    private final MembersInjector<UserRelationPresenter> membersInjector;

    private final Provider<ApiFacade> apiServiceProvider;

    private final Provider<DataRepository> localStoreProvider;

    public ApiAndLocalPresenterFactory(
            MembersInjector<UserRelationPresenter> membersInjector,
            Provider<ApiFacade> apiServiceProvider,
            Provider<DataRepository> localStoreProvider) {
        this.membersInjector = membersInjector;
        this.apiServiceProvider = apiServiceProvider;
        this.localStoreProvider = localStoreProvider;
    }

    public static Factory<UserRelationPresenter> create(
            MembersInjector<UserRelationPresenter> membersInjector,
            Provider<ApiFacade> apiServiceProvider,
            Provider<DataRepository> localStoreProvider) {
        return new ApiAndLocalPresenterFactory(membersInjector, apiServiceProvider, localStoreProvider);
    }

    @Override
    public UserRelationPresenter get() {
        // Members are injected only after construction, so fields filled by the injector are not
        // yet set while the constructor runs.
        UserRelationPresenter instance =
                new UserRelationPresenter(apiServiceProvider.get(), localStoreProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }
}
