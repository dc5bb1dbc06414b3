/*
 * Dagger factory for MinePresenter. Each get call takes an ApiFacade and a DataRepository from
 * their providers, passes them to the constructor in that order, runs member injection on the new
 * instance and returns it. create is a static wrapper around the constructor.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.model.ApiFacade;
import com.calrora.xixiangyu.model.DataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class MinePresenterFactory implements Factory<MinePresenter> {

    private final MembersInjector<MinePresenter> injector;
    private final Provider<ApiFacade> modelProvider;
    /**
     * Supplies the DataRepository that MinePresenter reads in checkVip.
     */
    private final Provider<DataRepository> accountModelProvider;


    /**
     * The providers are taken in the same order that MinePresenter's constructor expects its
     * arguments.
     */
    public MinePresenterFactory(MembersInjector<MinePresenter> memberInjector, Provider<ApiFacade> userModelProvider, Provider<DataRepository> accountModelProvider) {
        injector = memberInjector;
        modelProvider = userModelProvider;
        this.accountModelProvider = accountModelProvider;
    }

    @Override
    public MinePresenter get() {
        MinePresenter instance = new MinePresenter(
                modelProvider.get(),accountModelProvider.get());
        injector.injectMembers(instance);
        return instance;
    }

    public static Factory<MinePresenter> create(MembersInjector<MinePresenter> memberInjector, Provider<ApiFacade> userModelProvider, Provider<DataRepository> accountModelProvider) {
        return new MinePresenterFactory(memberInjector, userModelProvider,accountModelProvider);
    }

}
