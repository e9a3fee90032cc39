/*
 * Declares the one method that performs member injection into a given BusinessListFragment.
 */
package app.ui

/**
 * The component entry point that BusinessListFragment's Hilt base casts its component to.
 */
interface BusinessListFragmentInjector {
    fun inject(businessListFragment: BusinessListFragment)
}
