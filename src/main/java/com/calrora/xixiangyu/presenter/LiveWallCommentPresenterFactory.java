/*
 * Dagger factory for LiveWallCommentPresenter: it holds a members injector and an ApiFacade
 * provider, and each get() builds a fresh presenter from them.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.model.ApiFacade;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class LiveWallCommentPresenterFactory implements Factory<LiveWallCommentPresenter> {
  private final MembersInjector<LiveWallCommentPresenter> membersInjector;

  private final Provider<ApiFacade> repositoryProvider;

  public LiveWallCommentPresenterFactory(
      MembersInjector<LiveWallCommentPresenter> membersInjector,
      Provider<ApiFacade> repositoryProvider) {  
    this.membersInjector = membersInjector;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public LiveWallCommentPresenter get() {  
    // The repository is fetched at construction time, then injectMembers runs on the finished
    // object, so injected members are set only after the constructor has run.
    LiveWallCommentPresenter presenter = new LiveWallCommentPresenter(repositoryProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<LiveWallCommentPresenter> create(
      MembersInjector<LiveWallCommentPresenter> membersInjector,
      Provider<ApiFacade> repositoryProvider) {  
    // create only wraps its arguments in a new factory; no presenter is made until get() is
    // called.
    return new LiveWallCommentPresenterFactory(membersInjector, repositoryProvider);
  }
}
