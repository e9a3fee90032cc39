/*
 * Declares the two Room operations on RewardDb, insert with replace-on-conflict and getAll
 * returning every row unfiltered; RewardDaoImpl carries them out.
 */
package reward

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.obroren.daali.database.rewards.RewardDb

/** Room access to the RewardDb table (the stored points balance). */
@Dao
interface RewardDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(rewardDb: RewardDb)

    @Query("SELECT * FROM RewardDb")
    fun getAll(): List<RewardDb>
}
