// Names the first commit gives these classes, each resolving to the class that is built.
package app.presenter.base

/**
 * BasePresenter and RewardsBase are one class, so either name can be used in declarations.
 */
typealias BasePresenter = app.rewards.RewardsBase
