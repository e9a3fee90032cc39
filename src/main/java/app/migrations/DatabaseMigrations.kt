/*
 * All three steps run the same destructive rebuild. Whatever version a device is on, Room applies
 * the remaining steps in order, and each step wipes and recreates both tables.
 */
package app.migrations

import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * Migrations of AppDatabase ("obroRenDB") up to version 4. The tree keeps no older schema, so each
 * step rebuilds both tables in their version-4 form (the CREATE statements of AppDatabase_Impl).
 * The stored user and balance are dropped: the user logs in again and the balance is fetched
 * again.
 */
object DatabaseMigrations {

    private fun rebuild(db: SupportSQLiteDatabase) {
        // Dropping first means CREATE TABLE IF NOT EXISTS never finds an old table to keep, so the
        // columns always come out in the version-4 layout. IF EXISTS lets the drop pass where a
        // table is missing.
        db.execSQL("DROP TABLE IF EXISTS `UserDb`")
        db.execSQL("DROP TABLE IF EXISTS `RewardDb`")
        // Column names, types, nullability and primary keys must match the entities exactly, or
        // Room's schema check after the migration throws.
        db.execSQL("CREATE TABLE IF NOT EXISTS `UserDb` (`user_name` TEXT NOT NULL, `email` TEXT NOT NULL, `image` TEXT NOT NULL, `notificationCount` INTEGER NOT NULL, `accountCount` INTEGER NOT NULL, `activeAccountCount` INTEGER NOT NULL, `email_verify` INTEGER NOT NULL, `saltEdgeLeadId` TEXT, `accessToken` TEXT NOT NULL, `refreshToken` TEXT NOT NULL, `userId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
        db.execSQL("CREATE TABLE IF NOT EXISTS `RewardDb` (`total_balance` TEXT NOT NULL, `available_balance` TEXT NOT NULL, `basePoints` TEXT NOT NULL, `standardPoints` TEXT NOT NULL, `premiumPoints` TEXT NOT NULL, `spendPoints` TEXT NOT NULL, `last_updated` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)")
    }

    val migration1: Migration = object : Migration(1, 2) {
        override fun migrate(database: SupportSQLiteDatabase) = rebuild(database)
    }

    val migration2: Migration = object : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) = rebuild(database)
    }

    val migration3: Migration = object : Migration(3, 4) {
        override fun migrate(database: SupportSQLiteDatabase) = rebuild(database)
    }
}
