/*
 * Dagger members injector for BaseMvpFragment, built through create from a supertype injector and
 * a presenter provider; injectMembers asks the provider anew on each call, so each fragment gets
 * whatever instance the provider hands out.
 */
package com.calrora.xixiangyu.common.base;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter of a BaseMvpFragment<P> from the provider, after the supertype injector has run.
 */
public final class BaseMvpFragment_MembersInjector<P> implements MembersInjector<BaseMvpFragment<P>> {
  private final MembersInjector<? super BaseMvpFragment<P>> supertypeInjector;

  private final Provider<P> presenterProvider;

  private BaseMvpFragment_MembersInjector(MembersInjector<? super BaseMvpFragment<P>> supertypeInjector, Provider<P> presenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.presenterProvider = presenterProvider;
  }

  public static <P> MembersInjector<BaseMvpFragment<P>> create(
      MembersInjector<? super BaseMvpFragment<P>> supertypeInjector, Provider<P> presenterProvider) {
    return new BaseMvpFragment_MembersInjector<P>(supertypeInjector, presenterProvider);
  }

  @Override
  public void injectMembers(BaseMvpFragment<P> instance) {
    // A null fragment fails here, before either injector step runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The supertype fields are injected first, so the presenter assignment is the last step.
    supertypeInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }
}
