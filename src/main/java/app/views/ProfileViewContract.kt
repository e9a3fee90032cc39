/*
 * Navigation contract from the settings menu to its host. Each menu entry maps to one call, and
 * the host decides how to open it. navigateToActionInviteDetails and openPage are overloaded, one
 * form taking a code and the other a tab, so implementers must supply both forms of each. The host
 * also handles an expired session, shows the logout and coupon dialogs, and is told whether a
 * setting changed.
 */
package app.views

/**
 * The host (ProfileActivity) of the settings menu (SettingFragment): where each menu entry leads.
 */
interface ProfileViewContract {
    fun navigateBack()

    fun navigateToAboutUsDetails()

    fun navigateToActionInviteDetails()

    /** The earn-points row (btnEarnPointsTapjoy): the survey wall. */
    fun navigateToActionInviteDetails(code: String)

    fun navigateToAddCardOrPaymentDetail(id: String)

    fun navigateToClaimPointDetails()

    fun navigateToContactUsDetails()

    fun navigateToDailySpinDetails()

    fun navigateToEditInfoDetails()

    fun navigateToFAQ()

    fun navigateToHowToUseDetails()

    fun navigateToMyNoticeSettingDetails()

    fun navigateToNotificationDetails()

    fun navigateToPersonalNewsDetails()

    fun navigateToPrivacyPolicyDetails()

    fun navigateToRateUsDetails()

    fun navigateToTermsConditionDetails()

    fun navigateToVerifyMailDetails()

    /** The server answered 401: the host handles it. */
    fun notifyHostAction()

    fun showLogoutDialog()

    fun showPurchaseCouponDialog()

    /** Opens the legal page of this action (e.g. "PrivacyPolicy", "TermsConditions"). */
    fun openPage(action: String)

    /** Opens the legal page of this action on the given tab. */
    fun openPage(tab: Int, action: String)

    /** Reports to the caller whether a setting was changed. */
    fun onSettingChanged(changed: Boolean)
}
