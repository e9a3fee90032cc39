/*
 * Declares the single injection method that HiltBaseFragment.inject calls after casting its
 * generated component, taking the fragment typed as its base class.
 */
package app.ui

/**
 * Entry point of the fragment component (app.di.ComponentInjector) for the fragments on
 * HiltBaseFragment: it injects the given fragment with the member injection of its own class
 * (injectCartFragment for CampaignFragment, injectSignUpFragment for SignUpFragment, ...).
 */
interface HiltBaseFragmentInjector {
    fun injectHiltBaseFragment(fragment: HiltBaseFragment)
}
