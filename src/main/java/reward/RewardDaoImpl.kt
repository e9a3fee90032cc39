/*
 * Implements RewardDao by hand over a RoomDatabase: insert writes one RewardDb through a reusable
 * insertion adapter inside a transaction, and getAll maps each cursor row back to a RewardDb.
 * Column names in the SQL, bind indexes and cursor lookups must all agree with the table.
 */
package reward

import androidx.room.EntityInsertionAdapter
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import androidx.room.util.CursorUtil
import androidx.room.util.DBUtil
import androidx.sqlite.db.SupportSQLiteStatement
import com.obroren.daali.database.rewards.RewardDb

/** The code Room generates for [RewardDao] (this build runs no annotation processor). */
class RewardDaoImpl(private val __db: RoomDatabase) : RewardDao {

    private val __insertionAdapterOfRewardDb = object : EntityInsertionAdapter<RewardDb>(__db) {
        // nullif turns an id of 0 into NULL, so an entity whose id is still 0 is not written with
        // key 0; any other id is bound as is, and under OR REPLACE a clashing row is removed
        // first.
        override fun createQuery(): String =
            "INSERT OR REPLACE INTO `RewardDb` (`total_balance`,`available_balance`,`basePoints`,`standardPoints`,`premiumPoints`,`spendPoints`,`last_updated`,`id`) VALUES (?,?,?,?,?,?,?,nullif(?, 0))"

        // Indexes 1 to 7 follow the column list in order and 8 feeds the nullif for id; reordering
        // the columns needs matching indexes here.
        override fun bind(stmt: SupportSQLiteStatement, value: RewardDb) {
            stmt.bindString(1, value.totalBalance)
            stmt.bindString(2, value.availableBalance)
            stmt.bindString(3, value.basePoints)
            stmt.bindString(4, value.standardPoints)
            stmt.bindString(5, value.premiumPoints)
            stmt.bindString(6, value.spendPoints)
            stmt.bindString(7, value.lastUpdated)
            stmt.bindLong(8, value.id.toLong())
        }
    }

    override fun insert(rewardDb: RewardDb) {
        // If the adapter throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // insert back.
        __db.assertNotSuspendingTransaction()
        __db.beginTransaction()
        try {
            __insertionAdapterOfRewardDb.insert(rewardDb)
            __db.setTransactionSuccessful()
        } finally {
            __db.endTransaction()
        }
    }

    override fun getAll(): List<RewardDb> {
        val statement = RoomSQLiteQuery.acquire("SELECT * FROM RewardDb", 0)
        __db.assertNotSuspendingTransaction()
        val cursor = DBUtil.query(__db, statement, false, null)
        try {
            // A missing column makes getColumnIndexOrThrow throw before any row is read; an empty
            // table gives an empty list.
            val iTotalBalance = CursorUtil.getColumnIndexOrThrow(cursor, "total_balance")
            val iAvailableBalance = CursorUtil.getColumnIndexOrThrow(cursor, "available_balance")
            val iBasePoints = CursorUtil.getColumnIndexOrThrow(cursor, "basePoints")
            val iStandardPoints = CursorUtil.getColumnIndexOrThrow(cursor, "standardPoints")
            val iPremiumPoints = CursorUtil.getColumnIndexOrThrow(cursor, "premiumPoints")
            val iSpendPoints = CursorUtil.getColumnIndexOrThrow(cursor, "spendPoints")
            val iLastUpdated = CursorUtil.getColumnIndexOrThrow(cursor, "last_updated")
            val iId = CursorUtil.getColumnIndexOrThrow(cursor, "id")
            val result = ArrayList<RewardDb>(cursor.count)
            while (cursor.moveToNext()) {
                val item = RewardDb(
                    cursor.getString(iTotalBalance),
                    cursor.getString(iAvailableBalance),
                    cursor.getString(iBasePoints),
                    cursor.getString(iStandardPoints),
                    cursor.getString(iPremiumPoints),
                    cursor.getString(iSpendPoints),
                    cursor.getString(iLastUpdated)
                )
                // id is set after construction because the constructor takes only the seven stored
                // values.
                item.id = cursor.getInt(iId)
                result.add(item)
            }
            return result
        } finally {
            // Runs on success or exception, closing the cursor and releasing the pooled query.
            cursor.close()
            statement.release()
        }
    }
}
