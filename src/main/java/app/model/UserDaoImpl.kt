/*
 * Implements UserDao by hand over a RoomDatabase. Each statement is built once per instance and
 * reused, and every write runs inside an explicit transaction. The UPDATE and DELETE methods share
 * runUpdate, while insert goes through an EntityInsertionAdapter that binds all eleven columns.
 * Every method first asserts that no suspending transaction is open, so all of them are blocking
 * calls for a worker thread.
 */
package app.model

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.SharedSQLiteStatement
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import androidx.sqlite.db.SupportSQLiteStatement

/** The code Room generates for [UserDao] (this build runs no annotation processor). */
class UserDaoImpl(private val __db: RoomDatabase) : UserDao {

    private val __insertionAdapterOfUserDb = object : EntityInsertionAdapter<UserDb>(__db) {
        // nullif(?, 0) turns a rowId of 0 into NULL, so AUTOINCREMENT assigns a fresh userId. Any
        // other rowId is inserted as given, and OR ABORT makes the insert fail if that userId
        // already exists.
        override fun createQuery(): String =
            "INSERT OR ABORT INTO `UserDb` (`user_name`,`email`,`image`,`notificationCount`,`accountCount`,`activeAccountCount`,`email_verify`,`saltEdgeLeadId`,`accessToken`,`refreshToken`,`userId`) VALUES (?,?,?,?,?,?,?,?,?,?,nullif(?, 0))"

        override fun bind(stmt: SupportSQLiteStatement, value: UserDb) {
            stmt.bindString(1, value.user_name)
            stmt.bindString(2, value.email)
            stmt.bindString(3, value.image)
            stmt.bindLong(4, value.notificationCount.toLong())
            stmt.bindLong(5, value.accountCount.toLong())
            stmt.bindLong(6, value.activeAccountCount.toLong())
            // SQLite has no boolean type, so the flag is stored as 1 or 0. getAll reads any
            // nonzero value back as true.
            stmt.bindLong(7, if (value.email_verify) 1L else 0L)
            val leadId = value.saltEdgeLeadId
            // saltEdgeLeadId is the only nullable column, so it alone needs bindNull.
            if (leadId == null) stmt.bindNull(8) else stmt.bindString(8, leadId)
            stmt.bindString(9, value.accessToken)
            stmt.bindString(10, value.refreshToken)
            stmt.bindLong(11, value.rowId.toLong())
        }
    }

    private val __preparedStmtOfDeleteAll = object : SharedSQLiteStatement(__db) {
        override fun createQuery(): String = "DELETE FROM UserDb"
    }

    private val __preparedStmtOfUpdateNotificationCount = object : SharedSQLiteStatement(__db) {
        override fun createQuery(): String = "UPDATE UserDb SET notificationCount = ? WHERE userId = ?"
    }

    private val __preparedStmtOfUpdateAccountCount = object : SharedSQLiteStatement(__db) {
        override fun createQuery(): String = "UPDATE UserDb SET accountCount = ? WHERE userId = ?"
    }

    override fun insert(user: UserDb) {
        __db.assertNotSuspendingTransaction()
        // The explicit transaction makes the insert commit or roll back as a unit.
        // setTransactionSuccessful is reached only if the insert does not throw, and otherwise
        // endTransaction rolls back.
        __db.beginTransaction()
        try {
            __insertionAdapterOfUserDb.insert(user)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    /**
     * save goes through the same INSERT OR ABORT, so saving a row whose userId already exists
     * fails as well.
     */
    override fun save(user: UserDb) = insert(user)

    override fun deleteAll() = runUpdate(__preparedStmtOfDeleteAll) {}

    override fun updateNotificationCount(count: Int, rowId: Int) =
        runUpdate(__preparedStmtOfUpdateNotificationCount) {
            it.bindLong(1, count.toLong())
            // Index 1 is the new count and index 2 the userId to match. A rowId that matches no
            // row changes nothing and raises no error.
            it.bindLong(2, rowId.toLong())
        }

    override fun updateAccountCount(count: Int, rowId: Int) =
        runUpdate(__preparedStmtOfUpdateAccountCount) {
            it.bindLong(1, count.toLong())
            it.bindLong(2, rowId.toLong())
        }

    private fun runUpdate(statement: SharedSQLiteStatement, bindArgs: (SupportSQLiteStatement) -> Unit) {
        __db.assertNotSuspendingTransaction()
        // The statement is shared across calls. Arguments are bound before the transaction begins,
        // and release in finally returns the statement even after a failed update.
        val stmt = statement.acquire()
        bindArgs(stmt)
        __db.beginTransaction()
        try {
            stmt.executeUpdateDelete()
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
            statement.release(stmt)
        }
    }

    override fun getAll(): List<UserDb> {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM UserDb", 0)
        __db.assertNotSuspendingTransaction()
        val cursor = DBUtil.query(__db, statement, false, null)
        try {
            // Indexes are looked up by name once, so the loop does not depend on column order. A
            // missing column throws IllegalArgumentException.
            val iUserName = CursorUtil.getColumnIndexOrThrow(cursor, "user_name")
            val iEmail = CursorUtil.getColumnIndexOrThrow(cursor, "email")
            val iImage = CursorUtil.getColumnIndexOrThrow(cursor, "image")
            val iNotificationCount = CursorUtil.getColumnIndexOrThrow(cursor, "notificationCount")
            val iAccountCount = CursorUtil.getColumnIndexOrThrow(cursor, "accountCount")
            val iActiveAccountCount = CursorUtil.getColumnIndexOrThrow(cursor, "activeAccountCount")
            val iEmailVerify = CursorUtil.getColumnIndexOrThrow(cursor, "email_verify")
            val iSaltEdgeLeadId = CursorUtil.getColumnIndexOrThrow(cursor, "saltEdgeLeadId")
            val iAccessToken = CursorUtil.getColumnIndexOrThrow(cursor, "accessToken")
            val iRefreshToken = CursorUtil.getColumnIndexOrThrow(cursor, "refreshToken")
            val iUserId = CursorUtil.getColumnIndexOrThrow(cursor, "userId")
            // An empty table yields an empty list, never null.
            val result = ArrayList<UserDb>(cursor.count)
            while (cursor.moveToNext()) {
                val item = UserDb(
                    cursor.getString(iUserName),
                    cursor.getString(iEmail),
                    cursor.getString(iImage),
                    cursor.getInt(iNotificationCount),
                    cursor.getInt(iAccountCount),
                    cursor.getInt(iActiveAccountCount),
                    cursor.getInt(iEmailVerify) != 0,
                    if (cursor.isNull(iSaltEdgeLeadId)) null else cursor.getString(iSaltEdgeLeadId),
                    cursor.getString(iAccessToken),
                    cursor.getString(iRefreshToken)
                )
                // userId is not a constructor argument, so it is set afterwards. The update
                // methods need this id to find the row.
                item.rowId = cursor.getInt(iUserId)
                result.add(item)
            }
            return result
        } finally {
            // These run even if a column lookup throws, so the cursor and the pooled query are
            // always given back.
            cursor.close()
            statement.release()
        }
    }
}
