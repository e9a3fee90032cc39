// Names the first commit gives these classes, each resolving to the class that is built.
package viewmodels

/**
 * Both aliases let code in package viewmodels use these types by their short names.
 */
typealias DailySpinState = app.state.DailySpinState
typealias DailySpinViewModel = viewmodel.DailySpinViewModel
