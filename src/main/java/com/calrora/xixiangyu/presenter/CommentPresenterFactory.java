/*
 * Creates CommentPresenter instances for Dagger. On each call, get() builds a new presenter from
 * the ApiFacade provider, then the members injector fills its injected fields before it is
 * returned.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.model.ApiFacade;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * This is the factory class that creates instances of CommentPresenter.
 */
public final class CommentPresenterFactory
        implements Factory<CommentPresenter> {

  private final MembersInjector<CommentPresenter> membersInjector;

  private final Provider<ApiFacade> repositoryProvider;

  public CommentPresenterFactory(
      MembersInjector<CommentPresenter> membersInjector, Provider<ApiFacade> repositoryProvider) {
    this.membersInjector = membersInjector;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public CommentPresenter get() {
    // The provider is called on every get(), so it, not this class, decides whether the ApiFacade
    // is shared.
    CommentPresenter presenter = new CommentPresenter(repositoryProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  /**
   * The staticCreator to created Instance of itself
   */
  public static Factory<CommentPresenter> create(
      MembersInjector<CommentPresenter> membersInjector, Provider<ApiFacade> repoProvider) {
    // create only wraps its arguments and makes no presenter until get() runs.
    return new CommentPresenterFactory(membersInjector, repoProvider);
  }
}
