/*
 * Dagger Factory that builds a ChatPresenter from the current ApiFacade and DataRepository
 * provider values. It then runs the members injector on the new instance before returning it.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.model.ApiFacade;
import com.calrora.xixiangyu.model.DataRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChatPresenterFactory implements Factory<ChatPresenter> {
  private final MembersInjector<ChatPresenter> membersInjector;

  private final Provider<ApiFacade> modelProvider;

  private final Provider<DataRepository> userModelProvider;

  public ChatPresenterFactory(
      MembersInjector<ChatPresenter> membersInjector,
      Provider<ApiFacade> modelProvider,
      Provider<DataRepository> userModelProvider) {
    this.membersInjector = membersInjector;
    this.modelProvider = modelProvider;
    this.userModelProvider = userModelProvider;
  }

  @Override
  public ChatPresenter get() {
    ChatPresenter instance = new ChatPresenter(modelProvider.get(), userModelProvider.get());
    // Injection can only target an instance that already exists, so it runs after the constructor.
    // Anything it sets is therefore unavailable inside the constructor. Each get() call returns a
    // new presenter.
    membersInjector.injectMembers(instance);
    return instance;
  }

  /**
   * Static creator that wraps the three providers; it does the same as calling the constructor.
   */
  public static Factory<ChatPresenter> create(
      MembersInjector<ChatPresenter> membersInjector,
      Provider<ApiFacade> modelProvider,
      Provider<DataRepository> userModelProvider) {
    return new ChatPresenterFactory(membersInjector, modelProvider, userModelProvider);
  }
}
