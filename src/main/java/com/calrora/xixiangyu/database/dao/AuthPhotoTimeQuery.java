/*
 * Runs the bound photo_time query on each call and turns the first column of the first row into a
 * Long; RxRoom calls it again after each auth_info change.
 */
package com.calrora.xixiangyu.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import java.util.concurrent.Callable;

class AuthPhotoTimeQuery implements Callable<Long> {
    final AuthDaoImpl dao;
    final RoomSQLiteQuery statement;

    AuthPhotoTimeQuery(AuthDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    /**
     * The statement is reused across those calls, so it returns to Room's pool only when this
     * object is collected.
     */
    @Override
    protected void finalize() {
        statement.release();
    }

    @Override
    public Long call() throws Exception {
        Long _result = null;
        Cursor _cursor = dao.database.query(statement);
        try {
            // 无记录或值为空时返回null
            if (_cursor.moveToFirst()) {
                if (!_cursor.isNull(0)) {
                    _result = _cursor.getLong(0);
                }
            }
            // RxRoom wraps this callable in a Maybe, so a null result means no emission for that
            // change.
            return _result;
        } finally {
            _cursor.close();
        }
    }
}
