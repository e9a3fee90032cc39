/*
 * Implements AppDatabase by creating, validating and clearing the UserDb and RewardDb tables, and
 * by creating each DAO on demand. createOpenHelper wires a RoomOpenHelper delegate into the
 * configured SQLite helper factory. On a fresh file the delegate creates both tables and records
 * the identity hash. On every open it stores the connection and starts the invalidation tracker,
 * then runs registered callbacks. Schema validation compares the expected column layout of each
 * table against what is actually on disk. The DAO instances receive this database and stay cached
 * for its lifetime.
 */
package com.obroren.daali.database

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.DBUtil
import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.sqlite.db.SupportSQLiteOpenHelper
import reward.RewardDao
import reward.RewardDaoImpl
import app.model.UserDao
import app.model.UserDaoImpl

@Suppress("CAST_NEVER_SUCCEEDS", "UNCHECKED_CAST")
public class AppDatabase_Impl : AppDatabase() {
  /**
   * Built on the first userDao() call and reused afterward; Kotlin's default lazy is synchronized,
   * so concurrent first calls still share one instance.
   */
  private val _userDao: Lazy<UserDao> = lazy {
    UserDaoImpl(this)
  }


  /**
   * Same lazy, single-instance pattern as _userDao, backing rewardDao().
   */
  private val _rewardDao: Lazy<RewardDao> = lazy {
    RewardDaoImpl(this)
  }


  /**
   * Returns a helper from config's factory whose callback is the RoomOpenHelper below, so every
   * create, open, migrate and validate step runs through the delegate methods.
   */
  protected override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    // The version 4 passed to Delegate matches the version in the @Database annotation;
    // RoomOpenHelper relies on it when deciding whether an upgrade is needed.
    val _openCallback: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, object :
        RoomOpenHelper.Delegate(4) {
      // Runs only when the database file is new; IF NOT EXISTS keeps a repeat call from failing on
      // tables already present.
      public override fun createAllTables(connection: SupportSQLiteDatabase) {
        // userId is the autoincrement primary key, and saltEdgeLeadId is the only column allowed
        // to hold NULL; onValidateSchema must describe these same column types and nullability.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `UserDb` (`user_name` TEXT NOT NULL, `email` TEXT NOT NULL, `image` TEXT NOT NULL, `notificationCount` INTEGER NOT NULL, `accountCount` INTEGER NOT NULL, `activeAccountCount` INTEGER NOT NULL, `email_verify` INTEGER NOT NULL, `saltEdgeLeadId` TEXT, `accessToken` TEXT NOT NULL, `refreshToken` TEXT NOT NULL, `userId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `RewardDb` (`total_balance` TEXT NOT NULL, `available_balance` TEXT NOT NULL, `basePoints` TEXT NOT NULL, `standardPoints` TEXT NOT NULL, `premiumPoints` TEXT NOT NULL, `spendPoints` TEXT NOT NULL, `last_updated` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE keeps a single row at the fixed id; RoomOpenHelper later compares this
        // stored hash with the one it is given below.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0e57e5275031565499038d108e5839be')")
      }

      // Drops both entity tables and then tells each registered callback that a destructive
      // migration happened, so data is lost rather than migrated.
      public override fun dropAllTables(connection: SupportSQLiteDatabase) {
        connection.execSQL("DROP TABLE IF EXISTS `UserDb`")
        connection.execSQL("DROP TABLE IF EXISTS `RewardDb`")
        // mCallbacks is null when nobody registered a callback, so the loop is skipped in that
        // case.
        val callbacks = mCallbacks
        if (callbacks != null) {
          for (_i in callbacks) {
            _i.onDestructiveMigration(connection)
          }
        }
      }

      // Runs after createAllTables on a new database and only forwards the event to registered
      // callbacks.
      public override fun onCreate(connection: SupportSQLiteDatabase) {
        val callbacks = mCallbacks
        if (callbacks != null) {
          for (_i in callbacks) {
            _i.onCreate(connection)
          }
        }
      }

      // mDatabase must be set before the tracker is initialized and before callbacks run, so that
      // anything they trigger uses this connection.
      public override fun onOpen(connection: SupportSQLiteDatabase) {
        mDatabase = connection
        internalInitInvalidationTracker(connection)
        val callbacks = mCallbacks
        if (callbacks != null) {
          for (_i in callbacks) {
            _i.onOpen(connection)
          }
        }
      }

      public override fun onPreMigrate(connection: SupportSQLiteDatabase) {
      }

      // After any migration, removes full-text-search sync triggers through DBUtil.
      public override fun onPostMigrate(connection: SupportSQLiteDatabase) {
        DBUtil.dropFtsSyncTriggers(connection)
      }

      // Checks both tables in order and returns at the first mismatch, so a broken UserDb reports
      // only that table and RewardDb is not examined.
      public override fun onValidateSchema(connection: SupportSQLiteDatabase):
          RoomOpenHelper.ValidationResult {
        // Capacity 11 equals the number of UserDb columns put below.
        val _columnsUserDb: MutableMap<String, TableInfo.Column> = HashMap(11)
        _columnsUserDb.put("user_name", TableInfo.Column("user_name", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserDb.put("email", TableInfo.Column("email", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserDb.put("image", TableInfo.Column("image", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserDb.put("notificationCount", TableInfo.Column("notificationCount", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserDb.put("accountCount", TableInfo.Column("accountCount", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserDb.put("activeAccountCount", TableInfo.Column("activeAccountCount", "INTEGER",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserDb.put("email_verify", TableInfo.Column("email_verify", "INTEGER", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        // notNull is false here, matching the plain TEXT declaration in createAllTables; every
        // other UserDb column passes true.
        _columnsUserDb.put("saltEdgeLeadId", TableInfo.Column("saltEdgeLeadId", "TEXT", false, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserDb.put("accessToken", TableInfo.Column("accessToken", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsUserDb.put("refreshToken", TableInfo.Column("refreshToken", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        // Primary-key position 1 marks userId as the sole key column; position 0 on the other
        // columns means they are not part of the key.
        _columnsUserDb.put("userId", TableInfo.Column("userId", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysUserDb: MutableSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesUserDb: MutableSet<TableInfo.Index> = HashSet(0)
        val _infoUserDb: TableInfo = TableInfo("UserDb", _columnsUserDb, _foreignKeysUserDb,
            _indicesUserDb)
        // Reads the table's current structure from the open connection; a missing table or a
        // changed column type or nullability makes it unequal to the expected info.
        val _existingUserDb: TableInfo = TableInfo.read(connection, "UserDb")
        // Equality covers the table name, columns, foreign keys and indices; on failure the
        // message puts the expected and found descriptions side by side.
        if (_infoUserDb != _existingUserDb) {
          return RoomOpenHelper.ValidationResult(false, """
              |UserDb(com.obroren.daali.database.users.UserDb).
              | Expected:
              |""".trimMargin() + _infoUserDb + """
              |
              | Found:
              |""".trimMargin() + _existingUserDb)
        }
        // Capacity 8 equals the number of RewardDb columns; every balance and points field is a
        // non-null TEXT, not a number.
        val _columnsRewardDb: MutableMap<String, TableInfo.Column> = HashMap(8)
        _columnsRewardDb.put("total_balance", TableInfo.Column("total_balance", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRewardDb.put("available_balance", TableInfo.Column("available_balance", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRewardDb.put("basePoints", TableInfo.Column("basePoints", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRewardDb.put("standardPoints", TableInfo.Column("standardPoints", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRewardDb.put("premiumPoints", TableInfo.Column("premiumPoints", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRewardDb.put("spendPoints", TableInfo.Column("spendPoints", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsRewardDb.put("last_updated", TableInfo.Column("last_updated", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        // id is RewardDb's single primary-key column, mirroring userId in UserDb.
        _columnsRewardDb.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysRewardDb: MutableSet<TableInfo.ForeignKey> = HashSet(0)
        val _indicesRewardDb: MutableSet<TableInfo.Index> = HashSet(0)
        val _infoRewardDb: TableInfo = TableInfo("RewardDb", _columnsRewardDb, _foreignKeysRewardDb,
            _indicesRewardDb)
        val _existingRewardDb: TableInfo = TableInfo.read(connection, "RewardDb")
        if (_infoRewardDb != _existingRewardDb) {
          return RoomOpenHelper.ValidationResult(false, """
              |RewardDb(com.obroren.daali.database.rewards.RewardDb).
              | Expected:
              |""".trimMargin() + _infoRewardDb + """
              |
              | Found:
              |""".trimMargin() + _existingRewardDb)
        }
        // Both tables matched, so validation succeeds with no message.
        return RoomOpenHelper.ValidationResult(true, null)
      }
    }, "0e57e5275031565499038d108e5839be", "f03a1c7698f3fb3c4c8920d61d014625")
    // The helper's file name comes from config.name, and its callback is the delegate above.
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build()
    val _helper: SupportSQLiteOpenHelper = config.sqliteOpenHelperFactory.create(_sqliteConfig)
    return _helper
  }

  /**
   * Returns an empty list, so no automatic migrations are registered for any version change.
   */
  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = ArrayList()
    return _autoMigrations
  }

  /**
   * Watches only UserDb and RewardDb for changes, with no shadow tables and no views to map.
   */
  protected override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = HashMap(0)
    val _viewTables: MutableMap<String, Set<String>> = HashMap(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "UserDb", "RewardDb")
  }

  /**
   * Empties both tables in one transaction, so either both are cleared or neither is;
   * assertNotMainThread throws when called from the main thread.
   */
  public override fun clearAllTables() {
    super.assertNotMainThread()
    val _db: SupportSQLiteDatabase = super.openHelper.writableDatabase
    try {
      super.beginTransaction()
      _db.execSQL("DELETE FROM `UserDb`")
      _db.execSQL("DELETE FROM `RewardDb`")
      super.setTransactionSuccessful()
    } finally {
      super.endTransaction()
      // The FULL checkpoint copies write-ahead-log pages into the main file, and the cursor is
      // closed immediately because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close()
      // SQLite refuses VACUUM inside a transaction, so compaction is skipped when an outer
      // transaction is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM")
      }
    }
  }

  /**
   * Maps each DAO to an empty list, meaning neither DAO declares a required type converter.
   */
  protected override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: MutableMap<Class<*>, List<Class<*>>> = HashMap()
    _typeConvertersMap.put(UserDao::class.java, emptyList())
    _typeConvertersMap.put(RewardDao::class.java, emptyList())
    return _typeConvertersMap
  }

  /**
   * Returns an empty set because no auto-migration specs are required.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<Class<out AutoMigrationSpec>> = HashSet()
    return _autoMigrationSpecsSet
  }

  /**
   * Returns the cached lazy instance, building it on the first call.
   */
  public override fun userDao(): UserDao = _userDao.value


  public override fun rewardDao(): RewardDao = _rewardDao.value
}
