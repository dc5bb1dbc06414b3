/*
 * Persists and reads UserBean rows in the users table through Room. Each write method wraps one
 * adapter call in a database transaction. getUser builds a one-row query bound to the id and hands
 * it to UserQueryCallable. RxRoom runs that callable again whenever the users table is
 * invalidated, so the returned Flowable follows later writes.
 */
package com.calrora.xixiangyu.database.dao;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;

import com.calrora.xixiangyu.model.bean.user.UserBean;

import io.reactivex.Flowable;

public final class UserDaoImpl implements UserDao {
    /**
     * Package-visible so UserQueryCallable can run its query against this same database.
     */
    final RoomDatabase database;
    private final EntityInsertionAdapter insertAdapter;
    private final EntityDeletionOrUpdateAdapter deleteAdapter;
    private final EntityDeletionOrUpdateAdapter updateAdapter;

    public UserDaoImpl(RoomDatabase _db) {
        this.database = _db;
        this.insertAdapter = new UserInsertAdapter(this, _db);
        this.deleteAdapter = new UserDeleteAdapter(this, _db);
        this.updateAdapter = new UserUpdateAdapter(this, _db);
    }

    @Override // com.calrora.xixiangyu.database.dao.UserDao
    public void delete(UserBean user) {
        // If the adapter throws, setTransactionSuccessful is skipped and endTransaction in the
        // finally block rolls the change back; insert and update follow the same pattern.
        this.database.beginTransaction();
        try {
            this.deleteAdapter.handle(user);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override // com.calrora.xixiangyu.database.dao.UserDao
    public void insert(UserBean user) {
        this.database.beginTransaction();
        try {
            this.insertAdapter.insert(user);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override // com.calrora.xixiangyu.database.dao.UserDao
    public void update(UserBean user) {
        this.database.beginTransaction();
        try {
            this.updateAdapter.handle(user);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }
    }

    @Override // com.calrora.xixiangyu.database.dao.UserDao
    public Flowable<UserBean> getUser(String userId) {
        // LIMIT 1 caps the result at one row. A null id is bound as NULL, and since user_id = NULL
        // is never true in SQL, the query then finds no row.
        RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM users WHERE user_id = ? LIMIT 1", 1);
        if (userId == null) {
            _statement.bindNull(1);
        } else {
            _statement.bindString(1, userId);
        }
        // The table list tells RxRoom which invalidations re-run the callable; the same bound
        // statement is used on every run.
        return RxRoom.createFlowable(this.database, new String[]{"users"}, new UserQueryCallable(this, _statement));
    }
}
