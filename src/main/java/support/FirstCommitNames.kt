// Names the first commit gives these classes, each resolving to the class that is built.
package support

typealias ViewLookup = androidx.viewbinding.ViewBindings
