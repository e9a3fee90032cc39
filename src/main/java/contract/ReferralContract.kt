/*
 * Declares two ways for a presenter to claim a referral: with a given user id, or with the one it
 * has saved.
 */
package contract

/**
 * The presenter contract that app.presenter.ReferralPresenter implements.
 */
interface ReferralContract {
    fun claimReferral(userId: String)

    fun claimWithSavedUserId()
}
