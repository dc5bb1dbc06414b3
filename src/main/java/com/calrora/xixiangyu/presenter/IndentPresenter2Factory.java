/*
 * Dagger factory for IndentPresenter2 that creates a new presenter on every get call. It takes the
 * ApiFacade from the provider for the constructor, then runs the members injector on the instance
 * before returning it, so field injection follows construction.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.model.ApiFacade;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class IndentPresenter2Factory implements Factory<IndentPresenter2> {
    private final MembersInjector<IndentPresenter2> membersInjector;
    private final Provider<ApiFacade> provider;

    public IndentPresenter2Factory(MembersInjector<IndentPresenter2> membersInjector, Provider<ApiFacade> provider) {
        this.membersInjector = membersInjector;
        this.provider = provider;
    }

    public static Factory<IndentPresenter2> create(MembersInjector<IndentPresenter2> membersInjector, Provider<ApiFacade> provider) {
        return new IndentPresenter2Factory(membersInjector, provider);
    }

    @Override
    public IndentPresenter2 get() {
        IndentPresenter2 presenter = new IndentPresenter2(this.provider.get());
        this.membersInjector.injectMembers(presenter);
        return presenter;
    }
}
