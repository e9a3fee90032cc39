/*
 * Handles the reply to an account list request for an AccountsPresenter. Every outcome first turns
 * off the view's loading state. Success shows the records, an error shows a snack message only
 * while the view is active, and completion reports an expired session.
 */
package app.presenter

import com.obroren.daali.jsonPojo.account.AccountListData
import app.callbacks.ResponseCallback
import app.utils.AppUtils

class AccountListCallback(private val presenter: AccountsPresenter) : ResponseCallback {

    override fun onSuccess(result: Any) {
        presenter.view.setLoading(false)
        // The result must be an AccountListData, or this cast throws.
        val model = result as AccountListData
        val records = model.records

        // Marks the first record as selected, so the list opens with one choice already made. An
        // empty list is shown unchanged.
        if (records.isNotEmpty()) {
            records[0].isSelected = true
        }

        presenter.view.showAccounts(records)
    }

    override fun onError(message: String?) {
        presenter.view.setLoading(false)
        presenter.view.apply {
            if (isActive()) {
                AppUtils.showSnackMessage(getViewContext(), message ?: "")
            }
        }
    }

    override fun onComplete() {
        presenter.view.setLoading(false)
        presenter.view.onSessionExpired()
    }
}
