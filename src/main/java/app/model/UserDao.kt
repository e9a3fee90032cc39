/*
 * UserDaoImpl implements this interface and runs each write in its own transaction. The two count
 * updates touch only the row whose userId equals rowId, and insert and save run the same INSERT.
 */
package app.model

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query

/** Room access to the UserDb table (at most one stored user). */
@Dao
interface UserDao {
    @Query("SELECT * FROM UserDb")
    fun getAll(): List<UserDb>

    @Insert
    fun insert(user: UserDb)

    @Insert
    fun save(user: UserDb)

    @Query("DELETE FROM UserDb")
    fun deleteAll()

    @Query("UPDATE UserDb SET notificationCount = :count WHERE userId = :rowId")
    fun updateNotificationCount(count: Int, rowId: Int)

    @Query("UPDATE UserDb SET accountCount = :count WHERE userId = :rowId")
    fun updateAccountCount(count: Int, rowId: Int)
}
