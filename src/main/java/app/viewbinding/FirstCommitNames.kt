// Names the first commit gives these classes, each resolving to the class that is built.
package app.viewbinding

typealias ViewBindingHelper = androidx.viewbinding.ViewBindings
typealias ViewFinder = androidx.viewbinding.ViewBindings
typealias ViewLookup = androidx.viewbinding.ViewBindings
