/*
 * Binds an AuthBean's user id and its two visit times into an INSERT OR IGNORE on auth_info, so an
 * insert that conflicts with an existing row leaves the old row in place.
 */
package com.calrora.xixiangyu.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.calrora.xixiangyu.model.bean.system.AuthBean;

class AuthInsertAdapter extends EntityInsertionAdapter<AuthBean> {
    final AuthDaoImpl authDao;

    AuthInsertAdapter(AuthDaoImpl authDao, RoomDatabase database) {
        super(database);
        this.authDao = authDao;
    }

    @Override
    public String createQuery() {
        return "INSERT OR IGNORE INTO `auth_info`(`user_id`,`video_time`,`photo_time`) VALUES (?,?,?)";
    }

    @Override
    public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, AuthBean value) {
        // bindString rejects null, so a missing user id is bound as SQL NULL instead.
        if (value.getUserId() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, value.getUserId());
        }
        statement.bindLong(2, value.getVisitVideoTime());
        statement.bindLong(3, value.getVisitPhotoTime());
    }
}
