/*
 * Module that holds one Activity and hands out that same instance each time the graph asks for an
 * Activity.
 */
package com.calrora.xixiangyu.di.module;

import android.app.Activity;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {

    private Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    @Provides
    public Activity provideActivity() {
        return activity;
    }
}
