/*
 * Dagger factory that builds a new HomePresenter on every get call. The ApiFacade is taken from
 * the provider at that moment and passed to the constructor. The members injector then runs on the
 * new instance, so any field injection happens after construction and before the presenter is
 * returned.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.model.ApiFacade;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePresenterFactory2 implements Factory<HomePresenter> {
    private final MembersInjector<HomePresenter> membersInjector;
    private final Provider<ApiFacade> provider;

    public HomePresenterFactory2(MembersInjector<HomePresenter> membersInjector, Provider<ApiFacade> provider) {
        this.membersInjector = membersInjector;
        this.provider = provider;
    }

    public static Factory<HomePresenter> create(MembersInjector<HomePresenter> membersInjector, Provider<ApiFacade> provider) {
        return new HomePresenterFactory2(membersInjector, provider);
    }

    @Override
    public HomePresenter get() {
        HomePresenter presenter = new HomePresenter(this.provider.get());
        this.membersInjector.injectMembers(presenter);
        return presenter;
    }
}
