package com.calrora.xixiangyu.di;

import com.calrora.xixiangyu.model.DataRepository;

import dagger.internal.Factory;

/**
 * Carries the parent component's DataRepository into the activity graph. appComponent is read
 * from the builder at construction, so it must already be set.
 */
class DataRepositoryProvider implements Factory<DataRepository> {
    private final AppComponent parent;

    DataRepositoryProvider(ActivityComponentImpl component, ActivityComponentImpl.Builder builder) {
        this.parent = builder.appComponent;
    }

    @Override
    public DataRepository get() {
        DataRepository value = parent.getDataRepository();
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return value;
    }
}
