/*
 * Declares a Room database holding the UserDb and RewardDb tables at schema version 4, and exposes
 * abstract accessors for their two DAOs.
 */
package com.obroren.daali.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.obroren.daali.database.rewards.RewardDb
import reward.RewardDao
import app.model.UserDao
import com.obroren.daali.database.users.UserDb

@Database(entities = [UserDb::class, RewardDb::class],version = 4, exportSchema = true)
abstract class AppDatabase: RoomDatabase(){
    abstract  fun userDao():UserDao
    abstract fun rewardDao():RewardDao
}
