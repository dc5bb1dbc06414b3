/*
 * Creates ListPresenter objects for Dagger. get() constructs one around the ApiFacade its provider
 * supplies, runs the members injector on it, and returns a new presenter each time.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.model.ApiFacade;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ListPresenterFactory implements Factory<ListPresenter> {
    private final MembersInjector<ListPresenter> membersInjector;

    private final Provider<ApiFacade> apiServiceProvider;

    public ListPresenterFactory(
            MembersInjector<ListPresenter> membersInjector, Provider<ApiFacade> apiServiceProvider) {
        this.membersInjector = membersInjector;
        this.apiServiceProvider = apiServiceProvider;
    }

    public static Factory<ListPresenter> create(
            MembersInjector<ListPresenter> membersInjector, Provider<ApiFacade> apiServiceProvider) {
        return new ListPresenterFactory(membersInjector, apiServiceProvider);
    }

    @Override
    public ListPresenter get() {
        // ListPresenter's constructor only stores the facade, so nothing it does depends on fields
        // that the injector fills afterwards.
        ListPresenter instance = new ListPresenter(apiServiceProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }
}
