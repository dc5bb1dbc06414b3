/*
 * Produces a new PhotoPresenter on each get call. It is constructed with the ApiFacade from the
 * provider, and the members injector then runs on the instance.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.model.ApiFacade;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhotoPresenterFactory implements Factory<PhotoPresenter> {
  private final MembersInjector<PhotoPresenter> membersInjector;
  private final Provider<ApiFacade> modelProvider;

  public PhotoPresenterFactory(MembersInjector<PhotoPresenter> membersInjector,
      Provider<ApiFacade> modelProvider) {
    this.membersInjector = membersInjector;
    this.modelProvider = modelProvider;
  }

  @Override
  public PhotoPresenter get() {
    PhotoPresenter instance = new PhotoPresenter(modelProvider.get());
    // Injection follows construction, so the constructor cannot depend on injected members.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<PhotoPresenter> create(MembersInjector<PhotoPresenter> membersInjector,
      Provider<ApiFacade> modelProvider) {
    return new PhotoPresenterFactory(membersInjector, modelProvider);
  }
}
