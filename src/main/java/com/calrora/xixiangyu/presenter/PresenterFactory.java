/*
 * A Dagger Factory that builds a RealNameAuthPresenter. get creates one from the ApiFacade
 * supplied by the provider and then runs the members injector on it, and create wraps both
 * dependencies in a new factory.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.model.ApiFacade;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PresenterFactory implements Factory<RealNameAuthPresenter> {
    private final MembersInjector<RealNameAuthPresenter> realNameAuthPresenterMembersInjector;

    private final Provider<ApiFacade> modelProvider;

    public PresenterFactory(
            MembersInjector<RealNameAuthPresenter> realNameAuthPresenterMembersInjector,
            Provider<ApiFacade> modelProvider) {
        this.realNameAuthPresenterMembersInjector = realNameAuthPresenterMembersInjector;
        this.modelProvider = modelProvider;
    }

    @Override
    public RealNameAuthPresenter get() {
        // Each get call builds a new instance. The constructor receives only the model, so any
        // injected fields are set only once injectMembers has run on it.
        RealNameAuthPresenter instance = new RealNameAuthPresenter(modelProvider.get());
        realNameAuthPresenterMembersInjector.injectMembers(instance);
        return instance;
    }

    public static Factory<RealNameAuthPresenter> create(
            MembersInjector<RealNameAuthPresenter> realNameAuthPresenterMembersInjector,
            Provider<ApiFacade> modelProvider) {
        return new PresenterFactory(realNameAuthPresenterMembersInjector, modelProvider);
    }
}
