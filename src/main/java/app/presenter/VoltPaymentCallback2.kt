/*
 * Opens checkout for a created payment. On success, the payment id is Base64-encoded and handed to
 * the view; on error, the view shows a payment error.
 */
package app.presenter

import android.util.Base64
import app.callback.ResponseCallback
import com.obroren.daali.jsonPojo.volt.VoltPaymentResponse
import app.ui.CampaignListView

class VoltPaymentCallback2(val view: CampaignListView) :
    ResponseCallback {

    override fun onSuccess(data: Any) {
        view.showProgress(false)
        // Any other payload type only hides progress and leaves checkout unopened.
        if (data is VoltPaymentResponse) {
            val paymentId = data.id
            // Flag 2 is Base64.NO_WRAP, so the output has no line breaks; for example, id abc
            // becomes YWJj.
            val encoded = Base64.encode(paymentId.toByteArray(Charsets.UTF_8), 2)
            view.openCheckout(String(encoded, Charsets.UTF_8))
        }
    }

    override fun onError(message: String?) {
        view.showProgress(false)
        view.showPaymentError()
    }

    override fun onComplete() {
    }
}
