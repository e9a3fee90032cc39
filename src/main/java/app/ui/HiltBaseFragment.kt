/*
 * Provides the Hilt setup for the fragments that extend it: a context wrapper tied to the
 * fragment's component, a layout inflater cloned into such a wrapper, and one-time injection on
 * attach. initializeComponentContext builds the wrapper lazily from the host context, and
 * getContext returns the wrapper in place of the raw context. Both onAttach overloads build the
 * wrapper first and then inject, so injected fields are set before onCreate. Subclasses that
 * override inject replace the HiltBaseFragmentInjector call with their own entry point and keep
 * their own guard.
 */
package app.ui

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import app.base.ListenerOwner
import dagger.hilt.android.flags.FragmentGetContextFix
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.internal.Preconditions

/**
 * Hilt base for the fragments that have no base of their own in the tree (CampaignFragment,
 * ContactUsFragment, ExperienceListFragment, FaqsListFragment, FeedbackListFragment,
 * GiftCardFragment, GiftVoucherListFragment, CardLinkFragment, CardMoreInfoFragment,
 * ForgotPasswordFragment, SignUpFragment), same shape as HiltFragmentA.
 */
abstract class HiltBaseFragment : ListenerOwner() {
    private var componentContext: ContextWrapper? = null
    private var disableGetContextFix = false
    private var injected = false

    private fun initializeComponentContext() {
        if (componentContext == null) {
            // Built only once per instance; later attaches reuse the wrapper, which the check in
            // onAttach(Activity) ties to the same activity.
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this)
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun getContext(): Context? {
        // While detached, with the fix left enabled, this returns null as a plain fragment would,
        // rather than the wrapper kept from an earlier attach.
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        initializeComponentContext()
        return componentContext
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated through this inflater get a context that can reach the fragment's
        // component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    @Deprecated("Deprecated in Java")
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        // A fragment retained across activities would keep a wrapper of the old activity, so this
        // check throws IllegalStateException in that case.
        Preconditions.checkState(
            componentContext == null || FragmentComponentManager.findActivity(componentContext) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        inject()
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        inject()
    }

    override fun inject() {
        // onAttach(Context) can also reach onAttach(Activity) through its super call, so inject
        // may run twice per attach; this flag keeps injection to a single pass.
        if (!injected) {
            injected = true
            (generatedComponent() as HiltBaseFragmentInjector).injectHiltBaseFragment(this)
        }
    }
}
