/*
 * Writes each BackgroundBean's url into the single image_path column of backgrounds with INSERT OR
 * REPLACE, so a conflicting row is deleted and written again.
 */
package com.calrora.xixiangyu.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.calrora.xixiangyu.model.bean.system.BackgroundBean;

class BackgroundInsertAdapter extends EntityInsertionAdapter<BackgroundBean> {
    final LabelDaoImpl labelDao;

    BackgroundInsertAdapter(LabelDaoImpl labelDao, RoomDatabase database) {
        super(database);
        this.labelDao = labelDao;
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `backgrounds`(`image_path`) VALUES (?)";
    }

    @Override
    public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, BackgroundBean value) {
        // A null url is stored as SQL NULL because bindString does not accept null.
        if (value.getUrl() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, value.getUrl());
        }
    }
}
