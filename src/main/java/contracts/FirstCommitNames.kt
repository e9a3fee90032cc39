// Names the first commit gives these classes, each resolving to the class that is built.
package contracts

/**
 * In package contracts, not contract, this name means app.contract.LuckyWheelPresenter.
 */
typealias LuckyWheelPresenter = app.contract.LuckyWheelPresenter
