/*
 * Provides one Room database stored in the file "app.db" and the three DAOs taken from it. All
 * four bindings are @Singleton, so the DAOs share that one database.
 */
package com.calrora.xixiangyu.di.module;

import androidx.room.Room;

import com.calrora.xixiangyu.app.App;
import com.calrora.xixiangyu.database.BaseAppDatabase;
import com.calrora.xixiangyu.database.dao.AuthDao;
import com.calrora.xixiangyu.database.dao.LabelDao;
import com.calrora.xixiangyu.database.dao.UserDao;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class DatabaseModule {

    /**
     * Some presenters write to the database straight from the main thread, so Room must allow it.
     */
    @Provides
    @Singleton
    BaseAppDatabase provideDatabase() {
        // The context comes from App.getInstance() rather than from the graph, so the App instance
        // must be set before the database is first requested.
        return Room.databaseBuilder(App.getInstance(), BaseAppDatabase.class, "app.db")
                .allowMainThreadQueries()
                .build();
    }

    @Provides
    @Singleton
    AuthDao provideDao(BaseAppDatabase database) {
        return database.userDao();
    }

    @Provides
    @Singleton
    LabelDao provideInfoDao(BaseAppDatabase database) {
        return database.labelDao();
    }

    @Provides
    @Singleton
    UserDao provideParamDao(BaseAppDatabase database) {
        return database.authDao();
    }
}
