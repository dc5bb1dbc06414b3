/*
 * Supplies FriendPresenter objects to Dagger. get() takes an ApiFacade from its provider,
 * constructs the presenter with it, then applies the members injector, and returns a new instance
 * on every call.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.model.ApiFacade;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiOnlyPresenterFactory implements Factory<FriendPresenter> {
    private final MembersInjector<FriendPresenter> membersInjector;

    private final Provider<ApiFacade> apiServiceProvider;

    public ApiOnlyPresenterFactory(
            MembersInjector<FriendPresenter> membersInjector, Provider<ApiFacade> apiServiceProvider) {
        this.membersInjector = membersInjector;
        this.apiServiceProvider = apiServiceProvider;
    }

    public static Factory<FriendPresenter> create(
            MembersInjector<FriendPresenter> membersInjector, Provider<ApiFacade> apiServiceProvider) {
        return new ApiOnlyPresenterFactory(membersInjector, apiServiceProvider);
    }

    @Override
    public FriendPresenter get() {
        // The provider is asked again on every get(), so whether presenters share one ApiFacade
        // depends on how that provider is scoped.
        FriendPresenter instance = new FriendPresenter(apiServiceProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }
}
