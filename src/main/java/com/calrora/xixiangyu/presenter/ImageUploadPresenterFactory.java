/*
 * Creates a fresh ImageUploadPresenter for each get call. It is built with the ApiFacade from the
 * provider, and the members injector is then applied to the finished instance.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.model.ApiFacade;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageUploadPresenterFactory implements Factory<ImageUploadPresenter> {
  private final MembersInjector<ImageUploadPresenter> membersInjector;
  private final Provider<ApiFacade> modelProvider;

  public ImageUploadPresenterFactory(MembersInjector<ImageUploadPresenter> membersInjector,
      Provider<ApiFacade> modelProvider) {
    this.membersInjector = membersInjector;
    this.modelProvider = modelProvider;
  }

  @Override
  public ImageUploadPresenter get() {
    ImageUploadPresenter instance = new ImageUploadPresenter(modelProvider.get());
    // Injection runs after construction, so no injected member is available inside the
    // constructor.
    membersInjector.injectMembers(instance);
    return instance;
  }

  public static Factory<ImageUploadPresenter> create(MembersInjector<ImageUploadPresenter> membersInjector,
      Provider<ApiFacade> modelProvider) {
    return new ImageUploadPresenterFactory(membersInjector, modelProvider);
  }
}
