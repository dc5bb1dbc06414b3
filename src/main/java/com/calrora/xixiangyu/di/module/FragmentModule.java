/*
 * Dagger module built around one Fragment that exposes, in FragmentScope, the Activity that
 * fragment is attached to.
 */
package com.calrora.xixiangyu.di.module;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.calrora.xixiangyu.di.scope.FragmentScope;

import dagger.Module;
import dagger.Provides;

@Module
public class FragmentModule {

    private Fragment fragment;

    public FragmentModule(Fragment fragment) {
        this.fragment = fragment;
    }

    @FragmentScope
    @Provides
    public Activity provideActivity() {
        // The value comes straight from Fragment.getActivity() at the time the binding is
        // requested.
        return fragment.getActivity();
    }
}
