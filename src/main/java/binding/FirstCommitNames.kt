// Names the first commit gives these classes, each resolving to the class that is built.
package binding

/**
 * AdapterCouponItemBinding is RefreshListBinding itself, with that binding's views, not a separate
 * binding type.
 */
typealias AdapterCouponItemBinding = app.binding.RefreshListBinding
