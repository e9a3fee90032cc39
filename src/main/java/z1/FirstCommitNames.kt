// Names the first commit gives these classes, each resolving to the class that is built.
package z1

typealias ViewLookup = androidx.viewbinding.ViewBindings
