/*
 * Rewrites all three auth_info columns of the row whose user_id equals the bean's user id.
 */
package com.calrora.xixiangyu.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;

import com.calrora.xixiangyu.model.bean.system.AuthBean;

class AuthUpdateAdapter extends EntityDeletionOrUpdateAdapter<AuthBean> {
    final AuthDaoImpl authDao;

    AuthUpdateAdapter(AuthDaoImpl authDao, RoomDatabase database) {
        super(database);
        this.authDao = authDao;
    }

    @Override
    public String createQuery() {
        // UPDATE OR ABORT stops the statement on a constraint error; user_id is set to the same
        // value it is matched on, so the key does not change here.
        return "UPDATE OR ABORT `auth_info` SET `user_id` = ?,`video_time` = ?,`photo_time` = ? WHERE `user_id` = ?";
    }

    @Override
    public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, AuthBean value) {
        if (value.getUserId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, value.getUserId());
        }
        statement.bindLong(2, value.getVisitVideoTime());
        statement.bindLong(3, value.getVisitPhotoTime());
        // Index 4 feeds the WHERE clause, where a null user id matches no row.
        if (value.getUserId() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, value.getUserId());
        }
    }
}
