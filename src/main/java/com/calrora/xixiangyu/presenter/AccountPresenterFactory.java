/*
 * Builds an AccountPresenter for Dagger on each get() call: it asks the model provider for an
 * ApiFacade, passes it to the constructor, then runs the members injector on the new object before
 * returning it. The static create method only wraps the constructor and takes the same two
 * providers.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.model.ApiFacade;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountPresenterFactory implements Factory<AccountPresenter> {

    private final MembersInjector<AccountPresenter> membersInjector;
    private final Provider<ApiFacade> modelProvider;

    public AccountPresenterFactory(
            MembersInjector<AccountPresenter> membersInjector,
            Provider<ApiFacade> modelProvider) {

        this.membersInjector = membersInjector;
        this.modelProvider = modelProvider;

    }

    public static Factory<AccountPresenter> create(
            MembersInjector<AccountPresenter> membersInjector,
            Provider<ApiFacade> modelProvider) {

        return new AccountPresenterFactory(membersInjector, modelProvider);
    }

    @Override
    public AccountPresenter get() {
        AccountPresenter accountPresenter = new AccountPresenter(modelProvider.get());
        // Members are injected after construction, so the constructor never sees injected fields.
        membersInjector.injectMembers(accountPresenter);
        return accountPresenter;
    }
}
