/*
 * Supplies the parent AppComponent's DataRepository to the fragment component. It calls
 * getDataRepository on every get() and refuses a null result with a NullPointerException.
 */
package com.calrora.xixiangyu.di;

import com.calrora.xixiangyu.model.DataRepository;

import dagger.internal.Factory;

class UserModelProvider implements Factory<DataRepository> {
    private final AppComponent parent;

    final DaggerFragmentComponent component;

    final  DaggerFragmentComponent.Builder provider;

    UserModelProvider(DaggerFragmentComponent component, DaggerFragmentComponent.Builder provider) {
        this.component = component;
        this.provider = provider;
        // Captured at construction, so a later change to the builder's appComponent does not reach
        // this provider.
        this.parent = provider.appComponent;
    }

    @Override
    public DataRepository get() {
        DataRepository dataRepository = parent.getDataRepository();
        if (dataRepository == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return dataRepository;
    }
}
