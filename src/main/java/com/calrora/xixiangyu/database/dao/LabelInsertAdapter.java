/*
 * Binds an OrganBean's five string fields to the labels columns in placeholder order and inserts
 * with INSERT OR REPLACE, so a conflicting label overwrites the stored row.
 */
package com.calrora.xixiangyu.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;

import com.calrora.xixiangyu.model.bean.system.OrganBean;

class LabelInsertAdapter extends EntityInsertionAdapter<OrganBean> {
    final LabelDaoImpl labelDao;

    LabelInsertAdapter(LabelDaoImpl labelDao, RoomDatabase database) {
        super(database);
        this.labelDao = labelDao;
    }

    @Override
    public String createQuery() {
        return "INSERT OR REPLACE INTO `labels`(`label_code`,`label_name`,`label_type`,`label_status`,`label_sort`) VALUES (?,?,?,?,?)";
    }

    /**
     * Each field is checked first because bindString rejects null; a null field becomes SQL NULL
     * in its column.
     */
    @Override
    public void bind(androidx.sqlite.db.SupportSQLiteStatement statement, OrganBean value) {
        if (value.getLabelCode() == null) {
            statement.bindNull(1);
        } else {
            statement.bindString(1, value.getLabelCode());
        }
        if (value.getLabelName() == null) {
            statement.bindNull(2);
        } else {
            statement.bindString(2, value.getLabelName());
        }
        if (value.getLabelType() == null) {
            statement.bindNull(3);
        } else {
            statement.bindString(3, value.getLabelType());
        }
        if (value.getLabelStatus() == null) {
            statement.bindNull(4);
        } else {
            statement.bindString(4, value.getLabelStatus());
        }
        // getSort feeds label_sort, the one column whose name differs from the bean property, and
        // LabelListQuery reads it back into setSort.
        if (value.getSort() == null) {
            statement.bindNull(5);
        } else {
            statement.bindString(5, value.getSort());
        }
    }
}
