/*
 * Dagger factory for VideoPresenter. get asks the provider for an ApiFacade, builds the presenter
 * with it, applies member injection and returns the new instance, so no instance is reused between
 * calls. create simply calls the constructor.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.model.ApiFacade;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class VideoPresenterFactory implements Factory<VideoPresenter> {

    private final MembersInjector<VideoPresenter> injector;
    private final Provider<ApiFacade> modelProvider;


    public VideoPresenterFactory(MembersInjector<VideoPresenter> memberInjector, Provider<ApiFacade> userModelProvider) {
        injector = memberInjector;
        modelProvider = userModelProvider;
    }

    @Override
    public VideoPresenter get() {
        VideoPresenter instance = new VideoPresenter(
                modelProvider.get());
        // Members are injected only after the constructor argument has been set.
        injector.injectMembers(instance);
        return instance;
    }

    public static Factory<VideoPresenter> create(MembersInjector<VideoPresenter> memberInjector, Provider<ApiFacade> userModelProvider) {
        return new VideoPresenterFactory(memberInjector, userModelProvider);
    }

}
