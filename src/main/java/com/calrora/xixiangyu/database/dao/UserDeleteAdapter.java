/*
 * Deletes the users row whose user_id equals the bean's user id; no other field of the bean is
 * read.
 */
package com.calrora.xixiangyu.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.calrora.xixiangyu.model.bean.user.UserBean;

class UserDeleteAdapter extends EntityDeletionOrUpdateAdapter<UserBean> {
    final UserDaoImpl userDao;

    UserDeleteAdapter(UserDaoImpl userDao, RoomDatabase database) {
        super(database);
        this.userDao = userDao;
    }

    @Override
    public String createQuery() {
        return "DELETE FROM `users` WHERE `user_id` = ?";
    }

    @Override
    public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, UserBean value) {
        // A null user id binds SQL NULL, and user_id = NULL matches nothing, so the delete removes
        // no row.
        if (value.getUserId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, value.getUserId());
        }
    }
}
