/*
 * Builds one OrganBean per row of the label_type-filtered labels query, using the type bound by
 * getLabelsByType. RxRoom calls this again after each write to labels, even when the write touches
 * a different type.
 */
package com.calrora.xixiangyu.database.dao;

import android.database.Cursor;

import androidx.room.RoomSQLiteQuery;

import com.calrora.xixiangyu.model.bean.system.OrganBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

class LabelTypeListQuery implements Callable<List<OrganBean>> {
    final LabelDaoImpl dao;
    final RoomSQLiteQuery statement;

    LabelTypeListQuery(LabelDaoImpl dao, RoomSQLiteQuery statement) {
        this.dao = dao;
        this.statement = statement;
    }

    /**
     * Each re-query reuses the bound statement, which keeps the type value, so it is released only
     * when this callable is collected.
     */
    @Override
    protected void finalize() {
        statement.release();
    }

    @Override
    public List<OrganBean> call() throws Exception {
        Cursor _cursor = dao.database.query(statement);
        try {
            // Column positions are found by name once, so the loop does no lookups and a missing
            // column throws IllegalArgumentException at once.
            int _cursorIndexOfLabelCode = _cursor.getColumnIndexOrThrow("label_code");
            int _cursorIndexOfLabelName = _cursor.getColumnIndexOrThrow("label_name");
            int _cursorIndexOfLabelType = _cursor.getColumnIndexOrThrow("label_type");
            int _cursorIndexOfLabelStatus = _cursor.getColumnIndexOrThrow("label_status");
            int _cursorIndexOfSort = _cursor.getColumnIndexOrThrow("label_sort");
            // The result is empty rather than null when no label has the requested type.
            List<OrganBean> _result = new ArrayList<>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                OrganBean _item = new OrganBean();
                _item.setLabelCode(_cursor.getString(_cursorIndexOfLabelCode));
                _item.setLabelName(_cursor.getString(_cursorIndexOfLabelName));
                _item.setLabelType(_cursor.getString(_cursorIndexOfLabelType));
                _item.setLabelStatus(_cursor.getString(_cursorIndexOfLabelStatus));
                _item.setSort(_cursor.getString(_cursorIndexOfSort));
                _result.add(_item);
            }
            return _result;
        } finally {
            _cursor.close();
        }
    }
}
