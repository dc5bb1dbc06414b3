/*
 * Application-scope bindings: the App given to the constructor, an ApiFacade built from nine
 * Retrofit API interfaces and a DataRepository over three DAOs. Both composites are @Singleton, so
 * one of each exists per AppComponent, and activity graphs share them through its getters.
 */
package com.calrora.xixiangyu.di.module;

import com.calrora.xixiangyu.api.IndentApi;
import com.calrora.xixiangyu.api.LiveWallApi;
import com.calrora.xixiangyu.api.MemberApi;
import com.calrora.xixiangyu.api.MiscApi;
import com.calrora.xixiangyu.api.MoneyApi;
import com.calrora.xixiangyu.api.PayApi;
import com.calrora.xixiangyu.api.RelationApi;
import com.calrora.xixiangyu.api.UserApi;
import com.calrora.xixiangyu.api.UserInfoApi;
import com.calrora.xixiangyu.app.App;
import com.calrora.xixiangyu.database.dao.AuthDao;
import com.calrora.xixiangyu.database.dao.LabelDao;
import com.calrora.xixiangyu.database.dao.UserDao;
import com.calrora.xixiangyu.model.ApiFacade;
import com.calrora.xixiangyu.model.DataRepository;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class AppModule {

    private final App app;

    public AppModule(App app) {
        this.app = app;
    }

    @Provides
    @Singleton
    App provideApp() {
        return app;
    }

    /**
     * Every API parameter is resolved before the facade is built, so a failure while building any
     * one API means no facade is created.
     */
    @Provides
    @Singleton
    ApiFacade provideApiFacade(MiscApi miscApi, UserApi userApi, MemberApi memberApi, LiveWallApi liveWallApi,
            IndentApi indentApi, RelationApi relationApi, MoneyApi moneyApi, PayApi payApi, UserInfoApi userInfoApi) {
        return new ApiFacade(miscApi, userApi, memberApi, liveWallApi, indentApi, relationApi, moneyApi, payApi, userInfoApi);
    }

    @Provides
    @Singleton
    DataRepository provideDataRepository(AuthDao authDao, LabelDao labelDao, UserDao userDao) {
        return new DataRepository(userDao, labelDao, authDao);
    }
}
