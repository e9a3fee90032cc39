// Names the first commit gives these classes, each resolving to the class that is built.
package lookup

typealias ViewFinder = androidx.viewbinding.ViewBindings
