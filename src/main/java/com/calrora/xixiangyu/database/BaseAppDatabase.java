/*
 * Declares the Room database over four entity types at schema version 4, with schema export turned
 * off, and exposes three DAO accessors that Room's generated subclass fills in. The accessor named
 * authDao returns a UserDao, and userDao returns an AuthDao.
 */
package com.calrora.xixiangyu.database;

import androidx.room.Database;
import androidx.room.RoomDatabase;

import com.calrora.xixiangyu.database.dao.AuthDao;
import com.calrora.xixiangyu.database.dao.LabelDao;
import com.calrora.xixiangyu.database.dao.UserDao;
import com.calrora.xixiangyu.model.bean.system.AuthBean;
import com.calrora.xixiangyu.model.bean.system.BackgroundBean;
import com.calrora.xixiangyu.model.bean.system.OrganBean;
import com.calrora.xixiangyu.model.bean.user.UserBean;

@Database(entities = {UserBean.class,
        BackgroundBean.class,
        OrganBean.class,
        AuthBean.class}, version = 4, exportSchema = false)
public abstract class BaseAppDatabase extends RoomDatabase {

    public abstract LabelDao labelDao();

    public abstract UserDao authDao();

    public abstract AuthDao userDao();

}
