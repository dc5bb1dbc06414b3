/*
 * Builds a FriendPresenter2 for Dagger on each get() call: it takes an ApiFacade from the model
 * provider, constructs the presenter with it, then runs the members injector on it before
 * returning. create is a static wrapper around the constructor with the same two arguments.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.model.ApiFacade;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class FriendPresenterFactory implements Factory<FriendPresenter2> {

    private final MembersInjector<FriendPresenter2> membersInjector;
    private final Provider<ApiFacade> modelProvider;

    public FriendPresenterFactory(
            MembersInjector<FriendPresenter2> membersInjector,
            Provider<ApiFacade> modelProvider) {

        this.membersInjector = membersInjector;
        this.modelProvider = modelProvider;

    }

    public static Factory<FriendPresenter2> create(
            MembersInjector<FriendPresenter2> membersInjector,
            Provider<ApiFacade> modelProvider) {

        return new FriendPresenterFactory(membersInjector, modelProvider);
    }

    @Override
    public FriendPresenter2 get() {
        FriendPresenter2 accountPresenter2 = new FriendPresenter2(modelProvider.get());
        // Injection follows construction, so whatever the injector sets is applied on top of the
        // constructor's model.
        membersInjector.injectMembers(accountPresenter2);
        return accountPresenter2;
    }
}
