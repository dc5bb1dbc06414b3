/*
 * Builds GiftPresenter instances for Dagger. Each get call pulls a DataRepository and an ApiFacade
 * from their providers and passes them to the constructor in that order. It then runs member
 * injection on the new object before returning it. create is a static shortcut to the constructor.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.model.ApiFacade;
import com.calrora.xixiangyu.model.DataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class GiftPresenterFactory implements Factory<GiftPresenter> {

    private final MembersInjector<GiftPresenter> injector;
    private final Provider<DataRepository> apiModelProvider;
    private final Provider<ApiFacade> userModelProvider;


    public GiftPresenterFactory(MembersInjector<GiftPresenter> memberInjector, Provider<DataRepository> apiModelProvider, Provider<ApiFacade> userModelProvider) {
        injector = memberInjector;
        this.apiModelProvider = apiModelProvider;
        this.userModelProvider = userModelProvider;
    }

    @Override
    public GiftPresenter get() {
        GiftPresenter instance = new GiftPresenter(
                apiModelProvider.get(),userModelProvider.get());
        // Member injection runs after construction, so the injected members are set only once the
        // models held by the constructor exist.
        injector.injectMembers(instance);
        return instance;
    }

    public static Factory<GiftPresenter> create(MembersInjector<GiftPresenter> memberInjector, Provider<DataRepository> apiModelProvider, Provider<ApiFacade> userModelProvider) {
        return new GiftPresenterFactory(memberInjector, apiModelProvider,userModelProvider);
    }

}
