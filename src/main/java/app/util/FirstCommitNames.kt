// Names the first commit gives these classes, each resolving to the class that is built.
package app.util

typealias LocationUtils = app.util.AppUtils
typealias Theme = app.util.DateFormatter
typealias ViewFinder = androidx.viewbinding.ViewBindings
typealias ViewLookup = androidx.viewbinding.ViewBindings
