/*
 * Room's concrete BaseAppDatabase builds the SQLite open helper, creates or drops the four tables,
 * and checks after migrations that each table has the expected shape. It also hands out one lazily
 * created DAO object per accessor. RoomOpenHelper drives the lifecycle: it calls createAllTables
 * on a new file, runs migrations followed by validateMigration on an upgrade, and calls onOpen
 * each time the database opens. The DAO getters, clearAllTables and the InvalidationTracker all
 * work on this one database instance and on the same four tables: users, backgrounds, labels and
 * auth_info.
 */
package com.calrora.xixiangyu.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.calrora.xixiangyu.database.dao.AuthDao;
import com.calrora.xixiangyu.database.dao.AuthDaoImpl;
import com.calrora.xixiangyu.database.dao.LabelDao;
import com.calrora.xixiangyu.database.dao.LabelDaoImpl;
import com.calrora.xixiangyu.database.dao.UserDao;
import com.calrora.xixiangyu.database.dao.UserDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BaseAppDatabase_Impl extends BaseAppDatabase {
  // Cached DAO created on first use by userDao(). It is volatile so that a thread taking the
  // unsynchronized fast path sees a fully constructed object.
  private volatile AuthDao userDaoInstance;

  private volatile LabelDao labelDaoInstance;

  private volatile UserDao authDaoInstance;

  // Double-checked locking: the first read skips the lock once the DAO exists, and the second
  // check under the lock stops two racing threads from each building an AuthDaoImpl. The result is
  // one instance per database.
  @Override
  public AuthDao userDao() {
    if (userDaoInstance != null) {
      return userDaoInstance;
    } else {
      synchronized(this) {
        if(userDaoInstance == null) {
          userDaoInstance = new AuthDaoImpl(this);
        }
        return userDaoInstance;
      }
    }
  }

  // Same double-checked pattern as userDao(); each LabelDaoImpl is bound to this database.
  @Override
  public LabelDao labelDao() {
    if (labelDaoInstance != null) {
      return labelDaoInstance;
    } else {
      synchronized(this) {
        if(labelDaoInstance == null) {
          labelDaoInstance = new LabelDaoImpl(this);
        }
        return labelDaoInstance;
      }
    }
  }

  // Same double-checked pattern; despite the accessor's name, it builds and caches a UserDaoImpl.
  @Override
  public UserDao authDao() {
    if (authDaoInstance != null) {
      return authDaoInstance;
    } else {
      synchronized(this) {
        if(authDaoInstance == null) {
          authDaoInstance = new UserDaoImpl(this);
        }
        return authDaoInstance;
      }
    }
  }

  // Empties all four tables in one transaction, then checkpoints the write-ahead log and compacts
  // the file.
  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the Room configuration allows main-thread
    // queries, because deleting and vacuuming can block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // The four deletes commit together; if any delete throws, setTransactionSuccessful is never
      // reached and endTransaction rolls them all back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `users`");
      _db.execSQL("DELETE FROM `backgrounds`");
      _db.execSQL("DELETE FROM `labels`");
      _db.execSQL("DELETE FROM `auth_info`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs even after a failed delete. The FULL checkpoint copies the write-ahead log back into
      // the main database file before the VACUUM below.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped when a caller's outer
      // transaction is still open after this nested one ends.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Observers registered on these four table names are notified when rows in them change; the
    // names must match the CREATE TABLE statements below.
    return new InvalidationTracker(this, "users","backgrounds","labels","auth_info");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The Delegate's version 4 must equal the @Database version. RoomOpenHelper compares it with
    // the file's stored version to decide between creating the schema and running migrations.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Columns of primitive int fields (age, isReceive) are INTEGER NOT NULL; every other users
        // column is nullable TEXT except the primary key user_id.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `users` (`user_id` TEXT NOT NULL, `user_token` TEXT, `im_id` TEXT, `im_token` TEXT, `vip_type` TEXT, `vip_valid_date` TEXT, `status` TEXT, `isUserInfo` TEXT, `nickname` TEXT, `sex` TEXT, `birthday` TEXT, `avatar` TEXT, `background` TEXT, `videoId` TEXT, `videoPath` TEXT, `suspendTime` TEXT, `isImDisturb` TEXT, `isDistance` TEXT, `lon` TEXT, `lat` TEXT, `locality` TEXT, `contactInformation` TEXT, `concernCount` TEXT, `fansCount` TEXT, `friendCount` TEXT, `age` INTEGER NOT NULL, `money` TEXT, `videoCheckStatus` TEXT, `carCheckStatus` TEXT, `realNameStatus` TEXT, `vipName` TEXT, `is_open_cmt` TEXT, `isReceive` INTEGER NOT NULL, `isReal` TEXT, PRIMARY KEY(`user_id`))");
        // validateMigration expects this unique index with exactly this name. Without the IF NOT
        // EXISTS guard, this statement is only safe on a schema that has just been created.
        _db.execSQL("CREATE UNIQUE INDEX `index_users_user_id` ON `users` (`user_id`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `backgrounds` (`image_path` TEXT NOT NULL, PRIMARY KEY(`image_path`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `labels` (`label_code` TEXT NOT NULL, `label_name` TEXT, `label_type` TEXT, `label_status` TEXT, `label_sort` TEXT, PRIMARY KEY(`label_code`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `auth_info` (`user_id` TEXT NOT NULL, `video_time` INTEGER NOT NULL, `photo_time` INTEGER NOT NULL, PRIMARY KEY(`user_id`))");
        // Room's bookkeeping table; its single row with id 42 stores the schema identity hash,
        // which RoomOpenHelper checks on each open against the hashes passed below.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, \"dbf0806965518b18f5028d1fbf524a48\")");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `users`");
        _db.execSQL("DROP TABLE IF EXISTS `backgrounds`");
        _db.execSQL("DROP TABLE IF EXISTS `labels`");
        _db.execSQL("DROP TABLE IF EXISTS `auth_info`");
      }

      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Stores the open connection in RoomDatabase before any callback runs, so callbacks and
        // DAOs see a usable database.
        mDatabase = _db;
        // Sets up the invalidation tracker's triggers on this connection. Without it, table-change
        // observers would never fire.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      protected void validateMigration(SupportSQLiteDatabase _db) {
        // Each Column takes the name, the SQL type, the not-null flag and the primary-key
        // position. For example, user_id has position 1 as the sole key column, and 0 means the
        // column is not in the key.
        final HashMap<String, TableInfo.Column> _columnsUsers = new HashMap<String, TableInfo.Column>(34);
        _columnsUsers.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 1));
        _columnsUsers.put("user_token", new TableInfo.Column("user_token", "TEXT", false, 0));
        _columnsUsers.put("im_id", new TableInfo.Column("im_id", "TEXT", false, 0));
        _columnsUsers.put("im_token", new TableInfo.Column("im_token", "TEXT", false, 0));
        _columnsUsers.put("vip_type", new TableInfo.Column("vip_type", "TEXT", false, 0));
        _columnsUsers.put("vip_valid_date", new TableInfo.Column("vip_valid_date", "TEXT", false, 0));
        _columnsUsers.put("status", new TableInfo.Column("status", "TEXT", false, 0));
        _columnsUsers.put("isUserInfo", new TableInfo.Column("isUserInfo", "TEXT", false, 0));
        _columnsUsers.put("nickname", new TableInfo.Column("nickname", "TEXT", false, 0));
        _columnsUsers.put("sex", new TableInfo.Column("sex", "TEXT", false, 0));
        _columnsUsers.put("birthday", new TableInfo.Column("birthday", "TEXT", false, 0));
        _columnsUsers.put("avatar", new TableInfo.Column("avatar", "TEXT", false, 0));
        _columnsUsers.put("background", new TableInfo.Column("background", "TEXT", false, 0));
        _columnsUsers.put("videoId", new TableInfo.Column("videoId", "TEXT", false, 0));
        _columnsUsers.put("videoPath", new TableInfo.Column("videoPath", "TEXT", false, 0));
        _columnsUsers.put("suspendTime", new TableInfo.Column("suspendTime", "TEXT", false, 0));
        _columnsUsers.put("isImDisturb", new TableInfo.Column("isImDisturb", "TEXT", false, 0));
        _columnsUsers.put("isDistance", new TableInfo.Column("isDistance", "TEXT", false, 0));
        _columnsUsers.put("lon", new TableInfo.Column("lon", "TEXT", false, 0));
        _columnsUsers.put("lat", new TableInfo.Column("lat", "TEXT", false, 0));
        _columnsUsers.put("locality", new TableInfo.Column("locality", "TEXT", false, 0));
        _columnsUsers.put("contactInformation", new TableInfo.Column("contactInformation", "TEXT", false, 0));
        _columnsUsers.put("concernCount", new TableInfo.Column("concernCount", "TEXT", false, 0));
        _columnsUsers.put("fansCount", new TableInfo.Column("fansCount", "TEXT", false, 0));
        _columnsUsers.put("friendCount", new TableInfo.Column("friendCount", "TEXT", false, 0));
        _columnsUsers.put("age", new TableInfo.Column("age", "INTEGER", true, 0));
        _columnsUsers.put("money", new TableInfo.Column("money", "TEXT", false, 0));
        _columnsUsers.put("videoCheckStatus", new TableInfo.Column("videoCheckStatus", "TEXT", false, 0));
        _columnsUsers.put("carCheckStatus", new TableInfo.Column("carCheckStatus", "TEXT", false, 0));
        _columnsUsers.put("realNameStatus", new TableInfo.Column("realNameStatus", "TEXT", false, 0));
        _columnsUsers.put("vipName", new TableInfo.Column("vipName", "TEXT", false, 0));
        _columnsUsers.put("is_open_cmt", new TableInfo.Column("is_open_cmt", "TEXT", false, 0));
        _columnsUsers.put("isReceive", new TableInfo.Column("isReceive", "INTEGER", true, 0));
        _columnsUsers.put("isReal", new TableInfo.Column("isReal", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUsers = new HashSet<TableInfo.ForeignKey>(0);
        // One unique index is expected on users, matching the statement in createAllTables; the
        // other three tables expect none.
        final HashSet<TableInfo.Index> _indicesUsers = new HashSet<TableInfo.Index>(1);
        _indicesUsers.add(new TableInfo.Index("index_users_user_id", true, Arrays.asList("user_id")));
        final TableInfo _infoUsers = new TableInfo("users", _columnsUsers, _foreignKeysUsers, _indicesUsers);
        final TableInfo _existingUsers = TableInfo.read(_db, "users");
        // TableInfo.equals compares columns, foreign keys and indices, so even one changed
        // nullability or a renamed index makes this check throw.
        if (! _infoUsers.equals(_existingUsers)) {
          throw new IllegalStateException("Migration didn't properly handle users(com.calrora.xixiangyu.model.bean.user.UserBean).\n"
                  + " Expected:\n" + _infoUsers + "\n"
                  + " Found:\n" + _existingUsers);
        }
        // backgrounds has a single column that is also its primary key.
        final HashMap<String, TableInfo.Column> _columnsBackgrounds = new HashMap<String, TableInfo.Column>(1);
        _columnsBackgrounds.put("image_path", new TableInfo.Column("image_path", "TEXT", true, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysBackgrounds = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBackgrounds = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBackgrounds = new TableInfo("backgrounds", _columnsBackgrounds, _foreignKeysBackgrounds, _indicesBackgrounds);
        final TableInfo _existingBackgrounds = TableInfo.read(_db, "backgrounds");
        if (! _infoBackgrounds.equals(_existingBackgrounds)) {
          throw new IllegalStateException("Migration didn't properly handle backgrounds(com.calrora.xixiangyu.model.bean.system.BackgroundBean).\n"
                  + " Expected:\n" + _infoBackgrounds + "\n"
                  + " Found:\n" + _existingBackgrounds);
        }
        // The labels table is validated against the OrganBean entity.
        final HashMap<String, TableInfo.Column> _columnsLabels = new HashMap<String, TableInfo.Column>(5);
        _columnsLabels.put("label_code", new TableInfo.Column("label_code", "TEXT", true, 1));
        _columnsLabels.put("label_name", new TableInfo.Column("label_name", "TEXT", false, 0));
        _columnsLabels.put("label_type", new TableInfo.Column("label_type", "TEXT", false, 0));
        _columnsLabels.put("label_status", new TableInfo.Column("label_status", "TEXT", false, 0));
        _columnsLabels.put("label_sort", new TableInfo.Column("label_sort", "TEXT", false, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLabels = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLabels = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLabels = new TableInfo("labels", _columnsLabels, _foreignKeysLabels, _indicesLabels);
        final TableInfo _existingLabels = TableInfo.read(_db, "labels");
        if (! _infoLabels.equals(_existingLabels)) {
          throw new IllegalStateException("Migration didn't properly handle labels(com.calrora.xixiangyu.model.bean.system.OrganBean).\n"
                  + " Expected:\n" + _infoLabels + "\n"
                  + " Found:\n" + _existingLabels);
        }
        // The not-null INTEGER columns video_time and photo_time must match an entity's primitive
        // fields exactly, or the check below throws.
        final HashMap<String, TableInfo.Column> _columnsAuthInfo = new HashMap<String, TableInfo.Column>(3);
        _columnsAuthInfo.put("user_id", new TableInfo.Column("user_id", "TEXT", true, 1));
        _columnsAuthInfo.put("video_time", new TableInfo.Column("video_time", "INTEGER", true, 0));
        _columnsAuthInfo.put("photo_time", new TableInfo.Column("photo_time", "INTEGER", true, 0));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAuthInfo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesAuthInfo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoAuthInfo = new TableInfo("auth_info", _columnsAuthInfo, _foreignKeysAuthInfo, _indicesAuthInfo);
        final TableInfo _existingAuthInfo = TableInfo.read(_db, "auth_info");
        if (! _infoAuthInfo.equals(_existingAuthInfo)) {
          throw new IllegalStateException("Migration didn't properly handle auth_info(com.calrora.xixiangyu.model.bean.system.AuthBean).\n"
                  + " Expected:\n" + _infoAuthInfo + "\n"
                  + " Found:\n" + _existingAuthInfo);
        }
      }
    }, "dbf0806965518b18f5028d1fbf524a48", "21507dc9ce7026e8e37d3eb20720a388");
    // Builds the helper configuration with the database name from the Room builder, and wires in
    // the callback above so the create, upgrade and open events reach this Delegate.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    // The factory supplied in the Room configuration creates the actual SQLite helper; Room uses
    // it for every connection.
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }
}
