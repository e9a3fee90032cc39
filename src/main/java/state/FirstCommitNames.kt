// Names the first commit gives these classes, each resolving to the class that is built.
package state

/**
 * BalanceState resolves to RewardDb, the same as the model and rewards aliases.
 */
typealias BalanceState = com.obroren.daali.database.rewards.RewardDb
