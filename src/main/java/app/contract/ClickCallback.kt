/*
 * Navigation contract layered on BaseView2. Apart from the inherited members, everything is
 * abstract, so a host implements each method even if its own screens never trigger it.
 */
package app.contract

import app.callbacks.BaseView2

/**
 * The help screens' host: what a FAQ row without an answer reports.
 */
interface ClickCallback : BaseView2 {
    fun onFaqClicked()

    // The members below are what the help screens (ContactUsFragment, DateFilterFragment,
    // FaqsListFragment, InquiryFragment, InquiryFragment2, InquiryListFragment) call on it.
    fun setToolbarTitle(title: String)
    fun goBack()
    fun closeScreen()
    fun onSessionExpired()
    fun onNextStep()
    fun onDismissRequested()
    fun onActionClicked()
    fun openMyTickets()
    fun openEmail()
    fun openFaqs()

    /** The contact options themselves (the hub's first screen). */
    fun onContactUsClick()

    /** The enquiry form (from the report-type choice and the enquiry button). */
    fun onInquiryAction()

    fun onInquiryButtonClick()

    /** A contact option was picked: write to support. */
    fun onContactSelected()

    /** A new enquiry; the key names its place on the back stack. */
    fun openInquiry(key: String)

    companion object {
        // A compile-time constant, so ClickCallback.INQUIRE_KEY can be passed to openInquiry
        // without any instance.
        const val INQUIRE_KEY = "inquire"
    }
}
