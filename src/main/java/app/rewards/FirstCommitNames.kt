// Names the first commit gives these classes, each resolving to the class that is built.
package app.rewards

/**
 * BalanceState is the RewardDb database class itself, not a separate type.
 */
typealias BalanceState = com.obroren.daali.database.rewards.RewardDb
typealias BasePresenter = app.rewards.RewardsBase
