/*
 * Builds a RechargePresenter for Dagger on each get() call from two providers, an ApiFacade and a
 * DataRepository, then runs the members injector on the new presenter before returning it. create
 * is a static wrapper around the constructor and takes the same three arguments.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.model.ApiFacade;
import com.calrora.xixiangyu.model.DataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class RechargePresenter_Factory implements Factory<RechargePresenter> {

    private final MembersInjector<RechargePresenter> membersInjector;
    private final Provider<ApiFacade> modelProvider;

    /**
     * Supplies the DataRepository that loadCachedVipUser reads from; it becomes the constructor's
     * second argument.
     */
    private final Provider<DataRepository> userRepositoryProvider;

    public RechargePresenter_Factory(
            MembersInjector<RechargePresenter> membersInjector,
            Provider<ApiFacade> modelProvider,
            Provider<DataRepository> userRepositoryProvider
    ) {

        this.membersInjector = membersInjector;
        this.modelProvider = modelProvider;
        this.userRepositoryProvider = userRepositoryProvider;

    }

    public static Factory<RechargePresenter> create(
            MembersInjector<RechargePresenter> membersInjector,
            Provider<ApiFacade> modelProvider,
            Provider<DataRepository> userRepositoryProvider
    ) {

        return new RechargePresenter_Factory(membersInjector,
                modelProvider,
                userRepositoryProvider);
    }

    @Override
    public RechargePresenter get() {
        RechargePresenter presenter;
        // Java evaluates arguments left to right, so the model provider is asked before the
        // repository provider. Their order must match the constructor's model, repository
        // parameters.
        presenter = new RechargePresenter(modelProvider.get(), userRepositoryProvider.get());
        //function to inject constructed instance
        membersInjector.injectMembers(presenter);
        return presenter;
    }
}
