// Names the first commit gives these classes, each resolving to the class that is built.
package states

/**
 * LoadingState is viewmodel.LoadingState, the type of DailySpinViewModel.spinResult's values.
 */
typealias LoadingState = viewmodel.LoadingState
