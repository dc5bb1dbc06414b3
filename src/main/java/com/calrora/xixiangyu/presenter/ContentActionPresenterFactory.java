/*
 * Dagger factory for ContentActionPresenter. get() builds a new presenter from the ApiFacade the
 * provider returns and then lets the members injector fill its injected members. create() returns
 * a new factory holding the same injector and provider.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.model.ApiFacade;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentActionPresenterFactory implements Factory<ContentActionPresenter> {
    private final MembersInjector<ContentActionPresenter> membersInjector;

    private final Provider<ApiFacade> modelProvider;

    public ContentActionPresenterFactory(
          MembersInjector<ContentActionPresenter> membersInjector,
          Provider<ApiFacade> modelProvider) {
        this.membersInjector = membersInjector;
        this.modelProvider = modelProvider;
    }

    @Override
    public ContentActionPresenter get() {
        ContentActionPresenter presenter = new ContentActionPresenter(modelProvider.get());
        // Injection runs after construction because it needs the finished instance, so the
        // presenter's injected members are not set inside its constructor.
        membersInjector.injectMembers(presenter);
        return presenter;
    }

    public static Factory<ContentActionPresenter> create(
          MembersInjector<ContentActionPresenter> membersInjector,
          Provider<ApiFacade> modelProvider) {
        return new ContentActionPresenterFactory(membersInjector, modelProvider);
    }
}
