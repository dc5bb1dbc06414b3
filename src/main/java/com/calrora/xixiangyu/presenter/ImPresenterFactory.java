/*
 * Dagger factory for ImPresenter: get takes an ApiFacade from the provider, constructs the
 * presenter with it, runs member injection and returns it, so each call yields a new instance.
 * create only wraps the constructor.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.model.ApiFacade;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImPresenterFactory implements Factory<ImPresenter> {

    private final MembersInjector<ImPresenter> injector;
    private final Provider<ApiFacade> modelProvider;


    public ImPresenterFactory(MembersInjector<ImPresenter> memberInjector, Provider<ApiFacade> userModelProvider) {
        injector = memberInjector;
        modelProvider = userModelProvider;
    }

    @Override
    public ImPresenter get() {
        ImPresenter instance = new ImPresenter(
                modelProvider.get());
        injector.injectMembers(instance);
        return instance;
    }

    public static Factory<ImPresenter> create(MembersInjector<ImPresenter> memberInjector, Provider<ApiFacade> userModelProvider) {
        return new ImPresenterFactory(memberInjector, userModelProvider);
    }

}
