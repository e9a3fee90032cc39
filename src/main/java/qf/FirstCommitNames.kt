// Names the first commit gives these classes, each resolving to the class that is built.
package qf

/**
 * BalloonListener here matches listener.BalloonListener; both resolve to
 * app.contract.BalloonListener.
 */
typealias BalloonListener = app.contract.BalloonListener
typealias BalloonView = app.contract.BalloonView
typealias HomeDataView = app.callbacks.HomeDataView
