package com.calrora.xixiangyu.di;

import com.calrora.xixiangyu.model.ApiFacade;

import dagger.internal.Factory;

/**
 * Carries the parent component's ApiFacade into the activity graph. appComponent is read
 * from the builder at construction, so it must already be set.
 */
class ApiFacadeProvider implements Factory<ApiFacade> {
    private final AppComponent parent;

    ApiFacadeProvider(ActivityComponentImpl component, ActivityComponentImpl.Builder builder) {
        this.parent = builder.appComponent;
    }

    @Override
    public ApiFacade get() {
        ApiFacade value = parent.getUserRepository();
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return value;
    }
}
