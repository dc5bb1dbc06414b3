/*
 * Reads every row of the bound backgrounds query into a BackgroundBean built from image_path;
 * getAllBackgrounds hands it to RxRoom, which calls it after each change to backgrounds.
 */
package com.calrora.xixiangyu.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.calrora.xixiangyu.model.bean.system.BackgroundBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class BackgroundListQuery implements Callable<List<BackgroundBean>> {
    final LabelDaoImpl dao;
    final RoomSQLiteQuery statement;

    BackgroundListQuery(LabelDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    /**
     * Release waits for collection because each re-query reuses the statement.
     */
    @Override
    protected void finalize() {
        statement.release();
    }

    @Override
    public List<BackgroundBean> call() throws Exception {
        Cursor _cursor = dao.database.query(statement);
        try {
            // The lookup by name throws IllegalArgumentException if image_path is absent; the list
            // is presized to the row count and is empty, not null, for an empty table.
            int _cursorIndexOfImagePath = _cursor.getColumnIndexOrThrow("image_path");
            List<BackgroundBean> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                String imagePath;
                imagePath = _cursor.getString(_cursorIndexOfImagePath);
                BackgroundBean _item = new BackgroundBean(imagePath);
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }
}
