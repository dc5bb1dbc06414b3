/*
 * Creates TaskPresenter objects for the Dagger graph. get() builds a presenter around the
 * ApiFacade the provider currently supplies, then runs the members injector on it, and returns a
 * new object every time.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.model.ApiFacade;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiPresenterFactory implements Factory<TaskPresenter> {
    private final MembersInjector<TaskPresenter> membersInjector;

    private final Provider<ApiFacade> apiServiceProvider;

    public ApiPresenterFactory(
            MembersInjector<TaskPresenter> membersInjector, Provider<ApiFacade> apiServiceProvider) {
        this.membersInjector = membersInjector;
        this.apiServiceProvider = apiServiceProvider;
    }

    public static Factory<TaskPresenter> create(
            MembersInjector<TaskPresenter> membersInjector, Provider<ApiFacade> apiServiceProvider) {
        return new ApiPresenterFactory(membersInjector, apiServiceProvider);
    }

    @Override
    public TaskPresenter get() {
        // Construction has to come first because the members injector needs an existing instance
        // to fill.
        TaskPresenter instance = new TaskPresenter(apiServiceProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }
}
