/*
 * Room entity for the points balance. Every amount is stored as a String exactly as given, so any
 * arithmetic must parse it first. Three columns are renamed through ColumnInfo; the others take
 * their property names.
 */
package com.obroren.daali.database.rewards

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The stored points balance (table RewardDb of AppDatabase); presenters build it from the
 * server's RewardModel and the screens show it.
 */
@Entity
data class RewardDb(
    @ColumnInfo(name = "total_balance")
    var totalBalance: String,
    @ColumnInfo(name = "available_balance")
    var availableBalance: String,
    var basePoints: String,
    var standardPoints: String,
    var premiumPoints: String,
    var spendPoints: String,
    @ColumnInfo(name = "last_updated")
    var lastUpdated: String
) {
    /**
     * Declared in the body rather than the constructor, so the data-class equals, hashCode and
     * copy ignore it. With autoGenerate, Room assigns the id on insert while it is still 0.
     */
    @PrimaryKey(autoGenerate = true)
    var id: Int = 0
}
