/*
 * Gives the main screen's tabs and presenter one interface to the hosting activity: they push data
 * such as the reward balance and profile into it and ask it to navigate, switch tabs, refresh or
 * sign out, without holding the activity type. It extends BaseView2, and its one default method,
 * showMessage, builds on getViewContext from that base, so implementers need not override it.
 */
package view

import app.callbacks.BaseView2
import app.model.UserDb
import com.obroren.daali.database.rewards.RewardDb

/**
 * The main screen (MainActivity = UserPresenter2.view): what its tabs and presenter ask of it.
 */
interface WalletListener : BaseView2 {
    fun updateRewardDetail(balance: RewardDb)

    fun openViewDetails(action: Int)

    fun openVouchers(voucherType: Int, showUsed: Boolean)

    fun updateProfile(profile: UserDb)

    fun openProfile()

    fun openInviteFriend()

    fun openBusinessMaps()

    fun selectOfferTab()

    fun navigateToAction(action: String?)

    fun showRewardWallet()

    fun setShowCards(showCards: Boolean)

    fun signOut()

    /** The activity itself, for the location permission and location calls. */
    fun getActivityContext(): android.content.Context

    fun shouldShowRationale(): Boolean

    /** The home tab's pull-to-refresh. */
    fun requestRefresh()

    /** The wallet's empty state: back to the home tab to earn. */
    fun openUserHome()

    /** The wallet's empty card: the offers to spend points on. */
    fun onGiftCardAction()

    /** The wallet's empty-state text: the offers to spend points on. */
    fun onGiftCardClick()

    /** A message from a tab (the home screen's presenter), shown by the host as a toast. */
    fun showMessage(message: String) = app.util.AppUtils.showMessage(getViewContext(), message)
}
