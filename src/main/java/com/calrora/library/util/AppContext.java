package com.calrora.library.util;

import android.app.Application;
import android.content.Context;

/**
 * Holds the application context for library code, which can't reach the app's own App class.
 * App.onCreate calls init first.
 */
public class AppContext {

    private static Context context;

    public static void init(Application application) {
        context = application.getApplicationContext();
    }

    /**
     * Null until init has run.
     */
    public static Context getInstance() {
        return context;
    }
}
