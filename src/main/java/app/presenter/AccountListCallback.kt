package app.presenter

import app.callbacks.ResponseCallback
import app.utils.AppUtils
import com.obroren.daali.jsonPojo.account.AccountListData

class AccountListCallback(private val presenter: AccountsPresenter) : ResponseCallback {

    override fun onSuccess(result: Any) {
        presenter.view.showProgressIndicator(false)
        // Any other result type throws ClassCastException here.
        val model = result as AccountListData
        val records = model.records

        // The first account starts selected; an empty list is shown with nothing selected.
        if (records.isNotEmpty()) {
            records[0].isSelected = true
        }

        presenter.view.showAccounts(records)
    }

    override fun onFailure(message: String) {
        presenter.view.showProgressIndicator(false)
        presenter.view.apply {
            if (isPermitted) {
                AppUtils.showSnackMessage(context, message)
            }
        }
    }

    /**
     * The indicator is hidden before the logout.
     */
    override fun onUnauthorized() {
        presenter.view.showProgressIndicator(false)
        presenter.view.onLogout()
    }
}
