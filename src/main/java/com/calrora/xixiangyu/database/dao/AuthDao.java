/*
 * Declares the Room queries on the auth_info table, which stores video_time and photo_time values
 * next to a user_id; AuthDaoImpl implements each method.
 */
package com.calrora.xixiangyu.database.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.calrora.xixiangyu.model.bean.system.AuthBean;

import io.reactivex.Flowable;

/**
 * auth_info表的Dao
 */
@Dao
public interface AuthDao {

    @Update
    void update(AuthBean authBean);

    @Query("SELECT video_time FROM auth_info WHERE user_id=:userId")
    Flowable<Long> getVideoTime(String userId);

    /**
     * AuthInsertAdapter runs this as INSERT OR IGNORE, so a row that breaks a unique constraint is
     * skipped and the stored times stay unchanged.
     */
    @Insert(onConflict = 5)
    void insert(AuthBean authBean);

    @Query("UPDATE auth_info SET photo_time =:time WHERE user_id=:userId")
    void updatePhotoTime(String userId, long time);

    @Query("UPDATE auth_info SET video_time =:time WHERE user_id=:userId")
    void updateVideoTime(String userId, long time);

    @Query("SELECT photo_time FROM auth_info WHERE user_id=:userId")
    Flowable<Long> getPhotoTime(String userId);
}
