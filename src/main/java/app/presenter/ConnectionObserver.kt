/*
 * Reacts to the result of a connection check: when it is a ConnectionVerifyModel, it builds a
 * consent covering account and transaction details and a CustomFields from customFieldKey. It
 * hands these, the customer id and the fetch scopes to a LeadSessionReconnector, which is passed
 * to AppUtils.createShortLink with a SaltEdgeCallback reporting back to the presenter. A failed
 * check clears the loading state and shows the error message as a toast only while the view is
 * attached.
 */
package app.presenter

import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import app.api.SaltEdgeApi
import app.request.LeadSessionReconnector
import app.request.TransactionRequestHelper
import app.util.AppUtils
import com.obroren.daali.jsonPojo.saltEdge.Consent
import com.obroren.daali.jsonPojo.saltEdge.CustomFields
import com.obroren.daali.model.ConnectionVerifyModel

class ConnectionObserver(
    val presenter: AccountsPresenter,
    private val optionalValue: String?,
    private val customFieldKey: String
) : SingleObserver<Any> {
    override fun onSubscribe(d: Disposable) = Unit
    override fun onSuccess(data: Any) {
        // Results of any other type are dropped without touching the loading state.
        if (data is ConnectionVerifyModel) {
            val customerId = data.customerId!!
            // A null optionalValue is passed on as an empty user value.
            val userValue = optionalValue ?: ""
            val callback = SaltEdgeCallback(presenter)
            val helper = presenter.transactionRequestHelper
            val api = helper.networkProvider.create(SaltEdgeApi::class.java)
            val consentScopes = arrayListOf("account_details", "transactions_details")
            val fetchScopes = arrayListOf("accounts", "transactions")
            // The consent start date comes from TransactionRequestHelper.consentFromDate, the same
            // source the provider flow uses.
            val consent = Consent(consentScopes, TransactionRequestHelper.consentFromDate())
            val fields = CustomFields(customFieldKey)
            AppUtils.createShortLink(
                LeadSessionReconnector(
                    fetchScopes, helper, fields, userValue, customerId, consent, api, callback
                )
            )
        }
    }

    override fun onError(e: Throwable) {
        presenter.view.setLoading(false)
        if (presenter.view.isAttached()) {
            AppUtils.showToast(
                presenter.view.getViewContext(),
                e.message!!
            )
        }
    }
}
