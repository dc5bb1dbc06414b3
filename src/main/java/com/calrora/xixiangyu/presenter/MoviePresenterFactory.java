/*
 * Dagger factory for MoviePresenter. get() constructs a new presenter from the provider's
 * ApiFacade, then runs the members injector on it before returning. create() is a static wrapper
 * around the constructor.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.model.ApiFacade;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MoviePresenterFactory implements Factory<MoviePresenter> {
    private final MembersInjector<MoviePresenter> membersInjector;

    private final Provider<ApiFacade> modelProvider;

    public MoviePresenterFactory(
          MembersInjector<MoviePresenter> membersInjector,
          Provider<ApiFacade> modelProvider) {
        this.membersInjector = membersInjector;
        this.modelProvider = modelProvider;
    }

    @Override
    public MoviePresenter get() {
        MoviePresenter presenter = new MoviePresenter(modelProvider.get());
        // This step needs the constructed instance, which is why it comes between construction and
        // return.
        membersInjector.injectMembers(presenter);
        return presenter;
    }

    public static Factory<MoviePresenter> create(
          MembersInjector<MoviePresenter> membersInjector,
          Provider<ApiFacade> modelProvider) {
        return new MoviePresenterFactory(membersInjector, modelProvider);
    }
}
