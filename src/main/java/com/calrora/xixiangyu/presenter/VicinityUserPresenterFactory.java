/*
 * Dagger factory that builds a new VicinityUserPresenter on each get call. It passes an ApiFacade
 * from the provider to the constructor and runs the members injector before returning the
 * instance. Each instance therefore starts with its own page counter at 0.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.model.ApiFacade;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class VicinityUserPresenterFactory implements Factory<VicinityUserPresenter> {
    private final MembersInjector<VicinityUserPresenter> membersInjector;
    private final Provider<ApiFacade> provider;

    public VicinityUserPresenterFactory(MembersInjector<VicinityUserPresenter> membersInjector, Provider<ApiFacade> provider) {
        this.membersInjector = membersInjector;
        this.provider = provider;
    }

    public static Factory<VicinityUserPresenter> create(MembersInjector<VicinityUserPresenter> membersInjector, Provider<ApiFacade> provider) {
        return new VicinityUserPresenterFactory(membersInjector, provider);
    }

    @Override
    public VicinityUserPresenter get() {
        VicinityUserPresenter presenter = new VicinityUserPresenter(this.provider.get());
        this.membersInjector.injectMembers(presenter);
        return presenter;
    }
}
