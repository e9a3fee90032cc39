/*
 * Every outcome clears the loader first. Success passes the server message unchanged, with the
 * captured userId, to showRewardDialog without checking whether the view is active. Errors toast
 * only for an active view, and onComplete calls onSessionExpired.
 */
package app.presenter

import app.callback.ResponseCallback
import app.util.AppUtils
import com.obroren.daali.jsonPojo.base.BaseResponse

/**
 * [ResponseCallback] of ReferralPresenter.claimReferral: the claimed reward's message is shown for
 * the user whose referral was claimed.
 */
class ReferralClaimCallback(private val presenter: ReferralPresenter, private val userId: String) : ResponseCallback {

    override fun onSuccess(data: Any) {
        presenter.view.setLoading(false)
        presenter.view.showRewardDialog((data as BaseResponse).message, userId)
    }

    override fun onError(message: String?) {
        presenter.view.setLoading(false)
        if (presenter.view.isActive()) {
            AppUtils.showToast(presenter.view.getViewContext(), message ?: "")
        }
    }

    override fun onComplete() {
        presenter.view.setLoading(false)
        presenter.view.onSessionExpired()
    }
}
