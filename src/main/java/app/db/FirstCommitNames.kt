// Names the first commit gives these classes, each resolving to the class that is built.
package app.db

/**
 * An alias that brings RewardDb into app.db under the same simple name.
 */
typealias RewardDb = com.obroren.daali.database.rewards.RewardDb
