/*
 * Dagger factory for the Activity binding. Each get() returns ActivityModule.provideActivity() and
 * throws NullPointerException if that value is null, so a module built with a null activity fails
 * on first use, not at construction.
 */
package com.calrora.xixiangyu.di.module;

import android.app.Activity;

import dagger.internal.Factory;

public final class ActivityFactory implements Factory<Activity> {
  private final ActivityModule module;

  public ActivityFactory(ActivityModule module) {
    this.module = module;
  }

  @Override
  public Activity get() {
    Activity activity = module.provideActivity();
    if (activity == null) {
      throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
    }
    return activity;
  }

  public static Factory<Activity> create(ActivityModule module) {
    return new ActivityFactory(module);
  }
}
