// Names the first commit gives these classes, each resolving to the class that is built.
package bindingutils

typealias ViewFinder = androidx.viewbinding.ViewBindings
