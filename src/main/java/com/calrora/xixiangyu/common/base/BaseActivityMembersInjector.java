/*
 * Dagger members injector for BaseActivity: it runs the injector of the supertype first, then sets
 * the presenter field from its provider. The static create method is the only way to build one.
 */
package com.calrora.xixiangyu.common.base;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter of a BaseActivity<P> from the provider, after the supertype injector has run.
 */
public final class BaseActivityMembersInjector<P> implements MembersInjector<BaseActivity<P>> {
  private final MembersInjector<? super BaseActivity<P>> supertypeInjector;

  private final Provider<P> presenterProvider;

  private BaseActivityMembersInjector(MembersInjector<? super BaseActivity<P>> supertypeInjector, Provider<P> presenterProvider) {
    this.supertypeInjector = supertypeInjector;
    this.presenterProvider = presenterProvider;
  }

  public static <P> MembersInjector<BaseActivity<P>> create(
      MembersInjector<? super BaseActivity<P>> supertypeInjector, Provider<P> presenterProvider) {
    return new BaseActivityMembersInjector<P>(supertypeInjector, presenterProvider);
  }

  @Override
  public void injectMembers(BaseActivity<P> instance) {
    if (instance == null) {
      // A null instance fails at once, before either injector step runs.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Supertype fields are filled first; then presenter gets a fresh provider value, replacing any
    // presenter set earlier.
    supertypeInjector.injectMembers(instance);
    instance.presenter = presenterProvider.get();
  }
}
