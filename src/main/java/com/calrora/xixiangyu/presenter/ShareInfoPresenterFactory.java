/*
 * Builds ShareInfoPresenter instances for Dagger from an ApiFacade provider, running member
 * injection on each new presenter before handing it out.
 */
package com.calrora.xixiangyu.presenter;

import com.calrora.xixiangyu.model.ApiFacade;

import dagger.MembersInjector;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShareInfoPresenterFactory implements Factory<ShareInfoPresenter> {
  private final MembersInjector<ShareInfoPresenter> membersInjector;

  private final Provider<ApiFacade> repositoryProvider;

  public ShareInfoPresenterFactory(
      MembersInjector<ShareInfoPresenter> membersInjector,
      Provider<ApiFacade> repositoryProvider) {  
    this.membersInjector = membersInjector;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public ShareInfoPresenter get() {  
    // A new presenter is constructed on every get(), so callers share one only if whoever holds
    // this factory caches the result; injectMembers runs after construction.
    ShareInfoPresenter presenter = new ShareInfoPresenter(repositoryProvider.get());
    membersInjector.injectMembers(presenter);
    return presenter;
  }

  public static Factory<ShareInfoPresenter> create(
      MembersInjector<ShareInfoPresenter> membersInjector,
      Provider<ApiFacade> repositoryProvider) {  
    return new ShareInfoPresenterFactory(membersInjector, repositoryProvider);
  }
}
