/*
 * Builds an in-memory Room database for each test, wraps its DAOs in a DataRepository, and follows
 * one user through insert, update and delete. Reads go through the repository's Flowable, and the
 * delete is checked against the users table directly. The database is closed after each test.
 */
package com.calrora.xixiangyu.model;

import static org.junit.Assert.assertEquals;

import androidx.room.Room;

import com.calrora.xixiangyu.database.BaseAppDatabase;
import com.calrora.xixiangyu.model.bean.user.UserBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DataRepositoryTest {
    private BaseAppDatabase database;
    private DataRepository repository;

    @Before
    public void open() {
        // allowMainThreadQueries lets the DAOs run on the test thread, where Room would otherwise
        // reject the queries.
        database = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), BaseAppDatabase.class)
                .allowMainThreadQueries()
                .build();
        // As DatabaseModule hands the DAOs on: authDao() is the users DAO, userDao() the auth one.
        repository = new DataRepository(database.authDao(), database.labelDao(), database.userDao());
    }

    @After
    public void close() {
        database.close();
    }

    @Test
    public void keepsMyUserThroughInsertUpdateAndDelete() {
        UserBean user = new UserBean();
        user.setUserId("1001");
        user.setNickname("Mei");
        user.setMoney("0");
        repository.insert(user);
        // blockingFirst waits for the first value the query emits, so the stored row is read only
        // after the insert.
        assertEquals("Mei", repository.getUser("1001").blockingFirst().getNickname());

        user.setNickname("Lan");
        repository.update(user);
        assertEquals("Lan", repository.getUser("1001").blockingFirst().getNickname());

        repository.delete(user);
        // Raw SQL on the users table checks the delete directly; zero rows means the user's row is
        // gone.
        android.database.Cursor rows = database.query("SELECT user_id FROM users", null);
        assertEquals(0, rows.getCount());
        rows.close();
    }
}
