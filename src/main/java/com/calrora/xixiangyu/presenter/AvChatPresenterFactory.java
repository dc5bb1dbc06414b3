/*
 * Builds AvChatPresenter instances for Dagger. get() takes an ApiFacade from the provider, passes
 * it to the constructor, then runs the members injector on the new object before returning it. The
 * static create() just wraps the constructor, and each get() call yields a new presenter.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.model.ApiFacade;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AvChatPresenterFactory implements Factory<AvChatPresenter> {
    private final MembersInjector<AvChatPresenter> membersInjector;

    private final Provider<ApiFacade> modelProvider;

    public AvChatPresenterFactory(
          MembersInjector<AvChatPresenter> membersInjector,
          Provider<ApiFacade> modelProvider) {
        this.membersInjector = membersInjector;
        this.modelProvider = modelProvider;
    }

    @Override
    public AvChatPresenter get() {
        AvChatPresenter presenter = new AvChatPresenter(modelProvider.get());
        // Member injection works on an existing instance, so it can only run after the constructor
        // has been given its ApiFacade.
        membersInjector.injectMembers(presenter);
        return presenter;
    }

    public static Factory<AvChatPresenter> create(
          MembersInjector<AvChatPresenter> membersInjector,
          Provider<ApiFacade> modelProvider) {
        return new AvChatPresenterFactory(membersInjector, modelProvider);
    }
}
