/*
 * Continues a provider connection after a connection check succeeds. For a ConnectionVerifyModel
 * it gathers the customer id, the device id as custom field, fixed consent and fetch scopes and a
 * consent start date. It passes them in a LeadSessionCreator to AppUtils.createShortLink, with
 * LeadSessionCallback handling the outcome. The provider code decides the standardProvider flag.
 * Errors stop the loading indicator, and the message is toasted only if the view is still
 * attached.
 */
package app.presenter

import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.disposables.Disposable
import app.api.SaltEdgeApi
import app.request.LeadSessionCreator
import app.request.TransactionRequestHelper
import app.util.AppUtils
import com.obroren.daali.jsonPojo.saltEdge.Consent
import com.obroren.daali.jsonPojo.saltEdge.CustomFields
import com.obroren.daali.model.ConnectionVerifyModel

class ConsentObserver(private val presenter: ProviderListPresenter,
                      private val code: String
) : SingleObserver<Any> {
    override fun onSubscribe(d: Disposable) {}
    override fun onSuccess(data: Any) {
        // Any other result type is ignored silently.
        if(data is ConnectionVerifyModel ){
            val customerId = data.customerId!!
            val deviceId = AppUtils.getDeviceId(presenter.view.getViewContext())
            val callback = LeadSessionCallback(presenter)
            val helper = presenter.transactionRequestHelper
            val api = helper.networkProvider.create(SaltEdgeApi::class.java)
            val consentScopes = arrayListOf("account_details", "transactions_details")
            val fetchScopes = arrayListOf("accounts", "transactions")
            val consent = Consent(consentScopes, TransactionRequestHelper.consentFromDate())
            // false only for the jpmel_oauth_client_gb provider
            val standardProvider = code != "jpmel_oauth_client_gb"
            // A missing device id is sent as an empty custom field rather than stopping the flow.
            val fields = CustomFields(deviceId ?: "")
            AppUtils.createShortLink(
                LeadSessionCreator(
                    fetchScopes, helper, fields, code, customerId, consent, standardProvider, api, callback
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
