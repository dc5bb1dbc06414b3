/*
 * Carries out the auth_info operations against a RoomDatabase. Each write runs inside its own
 * transaction: inserts go through one insert adapter, whole-row updates through one entity update
 * adapter, and single-column changes through two reusable UPDATE statements. The two reads return
 * Flowables that rerun a one-row query each time auth_info changes. The four write helpers are
 * built once in the constructor and hold this instance, and the query callables use its
 * package-visible database field to open their cursors.
 */
package com.calrora.xixiangyu.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;

import com.calrora.xixiangyu.model.bean.system.AuthBean;

import io.reactivex.Flowable;

public final class AuthDaoImpl implements AuthDao {
    final RoomDatabase database;
    private final EntityInsertionAdapter insertAdapter;
    private final EntityDeletionOrUpdateAdapter updateAdapter;
    private final SharedSQLiteStatement videoTimeUpdateAdapter;
    private final SharedSQLiteStatement photoTimeUpdateAdapter;

    public AuthDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertAdapter = new AuthInsertAdapter(this, database);
        this.updateAdapter = new AuthUpdateAdapter(this, database);
        this.videoTimeUpdateAdapter = new AuthVideoTimeUpdateAdapter(this, database);
        this.photoTimeUpdateAdapter = new AuthPhotoTimeUpdateAdapter(this, database);
    }

    @Override
    public void insert(AuthBean authBean) {
        // The transaction makes the insert all-or-nothing: if insertAdapter throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back.
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(authBean);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void update(AuthBean authBean) {
        this.database.beginTransaction();
        try {
            // handle runs the UPDATE that matches on the bean's own user_id, and its row count is
            // not used, so updating a user with no row does nothing and reports nothing.
            this.updateAdapter.handle(authBean);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override
    public void updatePhotoTime(String userId, long time) {
        // The shared statement is acquired before the transaction and released in the finally
        // block after endTransaction, so the compiled statement goes back for reuse even when
        // binding or execution throws.
        androidx.sqlite.db.SupportSQLiteStatement _stmt = this.photoTimeUpdateAdapter.acquire();
        this.database.beginTransaction();
        try {
            // Index 1 is the new time and index 2 the user_id, in placeholder order; a null userId
            // binds SQL NULL, and user_id=NULL matches no row, so updatePhotoTime(null, 5) changes
            // nothing.
            _stmt.bindLong(1, time);
            if (userId == null) {
                _stmt.bindNull(2);
            } else {
                _stmt.bindString(2, userId);
            }
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.photoTimeUpdateAdapter.release(_stmt);
        }
    }

    @Override
    public void updateVideoTime(String userId, long time) {
        androidx.sqlite.db.SupportSQLiteStatement _stmt = this.videoTimeUpdateAdapter.acquire();
        this.database.beginTransaction();
        try {
            _stmt.bindLong(1, time);
            if (userId == null) {
                _stmt.bindNull(2);
            } else {
                _stmt.bindString(2, userId);
            }
            _stmt.executeUpdateDelete();
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
            this.videoTimeUpdateAdapter.release(_stmt);
        }
    }

    @Override
    public Flowable<Long> getVideoTime(String userId) {
        // The statement is bound once here and reused by every re-query of the Flowable;
        // AuthVideoTimeQuery releases it when collected.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT video_time FROM auth_info WHERE user_id=?", 1);
        if (userId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, userId);
        }
        // Only the table is observed, so a write to auth_info for any user reruns this user's
        // query.
        return RxRoom.createFlowable(this.database, new String[]{"auth_info"}, new AuthVideoTimeQuery(this, _statement));
    }

    @Override
    public Flowable<Long> getPhotoTime(String userId) {
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT photo_time FROM auth_info WHERE user_id=?", 1);
        if (userId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, userId);
        }
        return RxRoom.createFlowable(this.database, new String[]{"auth_info"}, new AuthPhotoTimeQuery(this, _statement));
    }
}
