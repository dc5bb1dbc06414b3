/*
 * Declares Room access to the users table: a Flowable for one user by user_id, plus insert, delete
 * and update of a UserBean.
 */
package com.calrora.xixiangyu.database.dao;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;
import androidx.room.Update;

import com.calrora.xixiangyu.model.bean.user.UserBean;

import io.reactivex.Flowable;

/**
 * users表的Dao
 */
@Dao
public interface UserDao {

    @Query("SELECT * FROM users WHERE user_id = :id LIMIT 1")
    Flowable<UserBean> getUser(String id);

    @Insert(onConflict = 1)
    void insert(UserBean users);

    /**
     * UserDeleteAdapter matches the row on the bean's user id alone.
     */
    @Delete
    void delete(UserBean users);

    @Update
    void update(UserBean users);
}
