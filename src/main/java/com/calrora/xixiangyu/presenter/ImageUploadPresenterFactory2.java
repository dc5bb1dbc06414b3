/*
 * Dagger-style factory for ImageUploadPresenter2. get() passes the ApiFacade from modelProvider to
 * the constructor, then lets membersInjector set the presenter's injectable members.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.model.ApiFacade;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImageUploadPresenterFactory2 implements Factory<ImageUploadPresenter2> {
  private final MembersInjector<ImageUploadPresenter2> membersInjector;

  private final Provider<ApiFacade> modelProvider;

  public ImageUploadPresenterFactory2(
      MembersInjector<ImageUploadPresenter2> membersInjector, Provider<ApiFacade> modelProvider) {
    this.membersInjector = membersInjector;
    this.modelProvider = modelProvider;
  }

  @Override
  public ImageUploadPresenter2 get() {
    // A new presenter is made on every get() call, and the model provider is queried again each
    // time.
    ImageUploadPresenter2 presenter = new ImageUploadPresenter2(modelProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<ImageUploadPresenter2> create(
      MembersInjector<ImageUploadPresenter2> membersInjector, Provider<ApiFacade> modelProvider) {
    return new ImageUploadPresenterFactory2(membersInjector, modelProvider);
  }
}
