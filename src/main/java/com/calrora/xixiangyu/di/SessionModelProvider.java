/*
 * Supplies the parent AppComponent's ApiFacade to the fragment component. It calls
 * getUserRepository on every get() and turns a null result into a NullPointerException.
 */
package com.calrora.xixiangyu.di;

import com.calrora.xixiangyu.model.ApiFacade;

import dagger.internal.Factory;

class SessionModelProvider implements Factory<ApiFacade> {
    private final AppComponent parent;

    final DaggerFragmentComponent component;

    final DaggerFragmentComponent.Builder provider;

    SessionModelProvider(DaggerFragmentComponent component, DaggerFragmentComponent.Builder provider) {
        this.component = component;
        this.provider = provider;
        // Reads appComponent once, here, so it must be set on the builder before the component is
        // constructed.
        this.parent = provider.appComponent;
    }

    @Override
    public ApiFacade get() {
        ApiFacade apiFacade = parent.getUserRepository();
        if (apiFacade == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable component method");
        }
        return apiFacade;
    }
}
