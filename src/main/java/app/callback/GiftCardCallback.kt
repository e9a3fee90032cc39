/*
 * Declares the callbacks of the voucher lists. The presenter pushes the reward balance, all four
 * lists at once and the loading state, and adapter rows report a position to open, or a goal to
 * remove. showProgress and onSessionExpired have bodies that forward, so an implementer supplies
 * only setLoading and onRefresh for them.
 */
package app.callback

import app.callbacks.BaseView2
import com.obroren.daali.database.rewards.RewardDb as BalanceState
import com.obroren.daali.model.BusinessVoucherModel
import com.obroren.daali.model.GiftVoucherModel
import com.obroren.daali.model.UserGoalModel

/**
 * The wallet's voucher lists (VoucherListFragment2): what its presenter shows and what its
 * adapters report.
 */
interface GiftCardCallback : BaseView2 {
    /** The 401 (as GiftVoucherListFragment.onRefresh): the host signs out. */
    fun onRefresh()

    /**
     * The balance comes as a RewardDb, imported under the name BalanceState.
     */
    fun setReward(rewardModel: BalanceState)

    fun notifyBusinessVoucherChanged(position: Int)

    fun showVouchers(
        goalList: List<UserGoalModel>,
        popularVoucherList: List<GiftVoucherModel>,
        experienceList: List<GiftVoucherModel>,
        voucherList: List<BusinessVoucherModel>,
    )

    fun setLoading(show: Boolean)

    fun showProgress(show: Boolean) = setLoading(show)

    fun openExperience(experiencePosition: Int)

    fun openPopularVoucher(popularVouchersPosition: Int)

    fun openBusinessVoucher(bestDealPosition: Int)

    fun openGoalDetails(position: Int)

    fun confirmRemoveGoal(position: Int)

    fun onGoalRemoved()

    /** The server answered 401: the fragment's name for it is onRefresh. */
    fun onSessionExpired() = onRefresh()
}
