// Names the first commit gives these classes, each resolving to the class that is built.
package hf

/**
 * Each alias is its target type; neither adds members or behavior.
 */
typealias BalloonPresenter = app.contracts.BalloonPresenter
typealias SearchPresenter = app.contract.SearchPresenter
