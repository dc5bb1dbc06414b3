/*
 * Combines three DAO interfaces behind one object that implements all of them, so callers hold a
 * single reference for local data. Most methods forward straight to userDao, systemDao or authDao.
 * getLabelsByType is the only method that picks a delegate method based on its argument.
 */
package com.calrora.xixiangyu.model;

import com.calrora.xixiangyu.database.dao.AuthDao;
import com.calrora.xixiangyu.database.dao.LabelDao;
import com.calrora.xixiangyu.database.dao.UserDao;
import com.calrora.xixiangyu.model.bean.system.AuthBean;
import com.calrora.xixiangyu.model.bean.system.BackgroundBean;
import com.calrora.xixiangyu.model.bean.system.OrganBean;
import com.calrora.xixiangyu.model.bean.user.UserBean;

import io.reactivex.Flowable;

import java.util.List;

public class DataRepository implements UserDao, LabelDao, AuthDao {

    private UserDao userDao;
    /**
     * Holds the LabelDao, which serves both labels and backgrounds.
     */
    private LabelDao systemDao;
    private AuthDao authDao;

    /**
     * Only the constructor sets the DAOs; none is checked for null, so a missing one fails when
     * first used.
     */
    public DataRepository(UserDao userDao, LabelDao systemDao, AuthDao authDao) {
        this.userDao = userDao;
        this.systemDao = systemDao;
        this.authDao = authDao;
    }

    @Override
    public void update(UserBean userBean) {
        userDao.update(userBean);
    }

    @Override
    public void delete(UserBean userBean) {
        userDao.delete(userBean);
    }

    @Override
    public void insert(UserBean userBean) {
        userDao.insert(userBean);
    }

    @Override
    public Flowable<Long> getVideoTime(String tag) {
        return authDao.getVideoTime(tag);
    }

    @Override
    public void insertLabels(List<OrganBean> organBeans) {
        systemDao.insertLabels(organBeans);
    }

    @Override
    public Flowable<UserBean> getUser(String uid) {
        return userDao.getUser(uid);
    }

    /**
     * Example: getLabelsByType(null) returns systemDao.getAllLabels(), the same as getAllLabels().
     * Any non-null type is passed through to systemDao.getLabelsByType.
     */
    @Override
    public Flowable<List<OrganBean>> getLabelsByType(String type) {
        if(type == null){
            return systemDao.getAllLabels();
        }else{
            return systemDao.getLabelsByType(type);
        }
    }

    @Override
    public Flowable<List<BackgroundBean>> getAllBackgrounds() {
        return systemDao.getAllBackgrounds();
    }

    @Override
    public Flowable<List<OrganBean>> getAllLabels() {
        return systemDao.getAllLabels();
    }

    /**
     * Overloads insert(UserBean); the compiler picks by the argument's static type, so a bare null
     * argument would not compile as ambiguous.
     */
    @Override
    public void insert(AuthBean authBean) {
        authDao.insert(authBean);
    }

    @Override
    public void insertBackgrounds(List<BackgroundBean> backgroundBeans) {
        systemDao.insertBackgrounds(backgroundBeans);
    }

    /**
     * Video and photo times are stored per tag, and both reads and writes go to authDao.
     */
    @Override
    public void updateVideoTime(String tag, long time) {
        authDao.updateVideoTime(tag,time);
    }

    @Override
    public void update(AuthBean authBean) {
        authDao.update(authBean);
    }

    @Override
    public Flowable<Long> getPhotoTime(String tag) {
        return authDao.getPhotoTime(tag);
    }

    @Override
    public void updatePhotoTime(String tag, long time) {
        authDao.updatePhotoTime(tag,time);
    }

}
