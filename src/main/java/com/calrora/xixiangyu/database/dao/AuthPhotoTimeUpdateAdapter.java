/*
 * Supplies the UPDATE that sets photo_time for one user_id; AuthDaoImpl binds the time at index 1
 * and the user id at index 2 and reuses the compiled statement across calls.
 */
package com.calrora.xixiangyu.database.dao;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

class AuthPhotoTimeUpdateAdapter extends SharedSQLiteStatement {
    final AuthDaoImpl authDao;

    AuthPhotoTimeUpdateAdapter(AuthDaoImpl authDao, RoomDatabase database) {
        super(database);
        this.authDao = authDao;
    }

    @Override
    public String createQuery() {
        return "UPDATE auth_info SET photo_time =? WHERE user_id=?";
    }
}
