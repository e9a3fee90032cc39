/*
 * Declares the one method that performs member injection into a given MainFragment.
 */
package app.ui

/**
 * The component entry point that MainFragment's Hilt base casts its component to.
 */
interface MainFragmentInjector {
    fun inject(mainFragment: MainFragment)
}
