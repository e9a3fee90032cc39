// Names the first commit gives these classes, each resolving to the class that is built.
package app.model

/**
 * A type synonym: BalanceState and RewardDb name one class.
 */
typealias BalanceState = com.obroren.daali.database.rewards.RewardDb
