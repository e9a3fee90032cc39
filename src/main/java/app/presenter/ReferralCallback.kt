/*
 * Delivers a referral friend list to the referral presenter's view. Success is applied only when
 * the view is active and the reply is ReferData; any other reply is ignored. It shows the first
 * page for loadMode 0 and appends otherwise. Errors toast for an active view, and completion
 * reports an expired session.
 */
package app.presenter

import com.obroren.daali.jsonPojo.refer.ReferData
import com.obroren.daali.model.Pagination
import app.util.AppUtils
import callback.ResponseCallback

/**
 * Callback for the referral list; a non-zero [loadMode] appends a further page,
 * zero shows the first page.
 */
class ReferralCallback(
    private val presenter: ReferralPresenter,
    private val loadMode: Int
) : ResponseCallback {
    override fun onSuccess(p0: Any) {
        val userInfo = presenter
        if (userInfo.view.isActive()) {
            userInfo.view.setLoading(false)
            userInfo.view.setLoading(false)
            if (p0 is ReferData) {
                if (loadMode != 0) {
                    userInfo.view.appendFriends(p0.records, p0.pagination)
                } else {
                    userInfo.view.showFriends(p0.records, p0.pagination)
                }
            }
        }
    }

    override fun onError(p0: String?) {
        val userInfo = presenter
        if (userInfo.view.isActive()) {
            userInfo.view.setLoading(false)
            userInfo.view.setLoading(false)
            AppUtils.showToast(userInfo.view.getViewContext(), p0 ?: "")
        }
        // After a failed further page, the view still receives an append with null records,
        // whether or not it is active. A failed first page gets no such call.
        if (loadMode != 0) {
            userInfo.view.appendFriends(null, Pagination(10, 10, 0))
        }
    }

    override fun onComplete() {
        val userInfo = presenter
        if (userInfo.view.isActive()) {
            userInfo.view.setLoading(false)
            userInfo.view.setLoading(false)
            userInfo.view.onSessionExpired()
        }
    }
}
