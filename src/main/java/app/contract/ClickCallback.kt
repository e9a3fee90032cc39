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
}
