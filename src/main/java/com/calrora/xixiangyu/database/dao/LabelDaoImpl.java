/*
 * Implements the label and background access. Each list insert runs inside one transaction through
 * its adapter, and each read acquires a RoomSQLiteQuery, binds it, and gives it to RxRoom together
 * with a callable that builds beans from the cursor. The callables read the package-visible
 * database field to run their queries.
 */
package com.calrora.xixiangyu.database.dao;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import com.calrora.xixiangyu.model.bean.system.BackgroundBean;
import com.calrora.xixiangyu.model.bean.system.OrganBean;

import java.util.List;

import io.reactivex.Flowable;

public final class LabelDaoImpl implements LabelDao {
    final RoomDatabase database;
    private final EntityInsertionAdapter backgroundInsertAdapter;

    private final EntityInsertionAdapter labelInsertAdapter;

    public LabelDaoImpl(RoomDatabase database) {
        this.database = database;
        this.labelInsertAdapter = new LabelInsertAdapter(this, database);
        this.backgroundInsertAdapter = new BackgroundInsertAdapter(this, database);
    }

    @Override
    public void insertLabels(List<OrganBean> labels) {
        // One transaction around the whole list means a failure on any element rolls back the
        // elements already inserted; an empty list commits nothing.
        this.database.beginTransaction();
        try {
            // The raw Iterable cast lets the typed list pass to the untyped adapter field.
            this.labelInsertAdapter.insert((Iterable) labels);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void insertBackgrounds(List<BackgroundBean> backgrounds) {
        this.database.beginTransaction();
        try {
            this.backgroundInsertAdapter.insert((Iterable) backgrounds);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public Flowable<List<OrganBean>> getLabelsByType(String type) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM labels WHERE label_type = ?", 1);
        // A null type binds SQL NULL, and label_type = NULL matches no row, so the Flowable emits
        // empty lists.
        if (type == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, type);
        }
        return RxRoom.createFlowable(this.database, new String[]{"labels"}, new LabelTypeListQuery(this, _statement));
    }

    @Override
    public Flowable<List<OrganBean>> getAllLabels() {
        // No arguments are bound, and the statement lives until LabelListQuery is collected.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM labels", 0);
        return RxRoom.createFlowable(this.database, new String[]{"labels"}, new LabelListQuery(this, _statement));
    }

    @Override
    public Flowable<List<BackgroundBean>> getAllBackgrounds() {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM backgrounds", 0);
        return RxRoom.createFlowable(this.database, new String[]{"backgrounds"}, new BackgroundListQuery(this, _statement));
    }
}
