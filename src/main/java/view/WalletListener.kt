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
}
