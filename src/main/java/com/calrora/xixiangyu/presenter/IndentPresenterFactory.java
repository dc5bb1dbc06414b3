/*
 * Dagger-style factory that builds IndentPresenter. The ApiFacade from modelProvider goes to the
 * constructor, then membersInjector completes member injection on the new object.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.model.ApiFacade;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class IndentPresenterFactory implements Factory<IndentPresenter> {
  private final MembersInjector<IndentPresenter> membersInjector;

  private final Provider<ApiFacade> modelProvider;

  public IndentPresenterFactory(MembersInjector<IndentPresenter> membersInjector, Provider<ApiFacade> modelProvider) {
    this.membersInjector = membersInjector;
    this.modelProvider = modelProvider;
  }

  @Override
  public IndentPresenter get() {
    IndentPresenter presenter = new IndentPresenter(modelProvider.get());
    // Member injection runs only after construction, so injected members are set before the
    // presenter is returned.
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<IndentPresenter> create(
      MembersInjector<IndentPresenter> membersInjector, Provider<ApiFacade> modelProvider) {
    return new IndentPresenterFactory(membersInjector, modelProvider);
  }
}
