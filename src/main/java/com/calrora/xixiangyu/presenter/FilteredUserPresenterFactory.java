/*
 * Produces FilteredUserPresenter instances for Dagger. get() constructs the presenter with the
 * ApiFacade from the provider, then lets the members injector fill the rest, and returns a new
 * instance per call.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.model.ApiFacade;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class FilteredUserPresenterFactory implements Factory<FilteredUserPresenter> {
    private final MembersInjector<FilteredUserPresenter> membersInjector;

    private final Provider<ApiFacade> apiServiceProvider;

    public FilteredUserPresenterFactory(
            MembersInjector<FilteredUserPresenter> membersInjector, Provider<ApiFacade> apiServiceProvider) {
        this.membersInjector = membersInjector;
        this.apiServiceProvider = apiServiceProvider;
    }

    public static Factory<FilteredUserPresenter> create(
            MembersInjector<FilteredUserPresenter> membersInjector, Provider<ApiFacade> apiServiceProvider) {
        return new FilteredUserPresenterFactory(membersInjector, apiServiceProvider);
    }

    @Override
    public FilteredUserPresenter get() {
        // FilteredUserPresenter starts with pageNumber 0, so each presenter made here begins
        // paging from the first page.
        FilteredUserPresenter instance =
                new FilteredUserPresenter(apiServiceProvider.get());
        membersInjector.injectMembers(instance);
        return instance;
    }
}
