package com.calrora.xixiangyu.di;

import com.calrora.xixiangyu.app.App;
import com.calrora.xixiangyu.di.module.AppModule;
import com.calrora.xixiangyu.di.module.DatabaseModule;
import com.calrora.xixiangyu.di.module.NetworkModule;
import com.calrora.xixiangyu.model.ApiFacade;
import com.calrora.xixiangyu.model.DataRepository;

import dagger.Component;

import javax.inject.Singleton;

/**
 * Application-wide component. The activity and fragment components reach its graph only through
 * these methods.
 */
@Singleton
@Component(modules = {AppModule.class, NetworkModule.class, DatabaseModule.class})
public interface AppComponent {
    ApiFacade getUserRepository();

    DataRepository getDataRepository();

    App getContext();
}
