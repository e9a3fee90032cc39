/*
 * Passes the access token of an auth response to a CampaignListView, using an empty string when
 * the token is null. Other reply types leave loading on, and errors only clear loading.
 */
package app.presenter

import app.view.CampaignListView
import com.obroren.daali.jsonPojo.volt.VoltAuthResponse
import app.callbacks.ResponseCallback

class VoltAuthCallback(
    val view: CampaignListView,
) : ResponseCallback {

    override fun onSuccess(data: Any) {
        if (data is VoltAuthResponse) {
            view.setLoading(false)
            view.onAccessToken(data.accessToken ?: "")
        }
    }

    override fun onComplete() {}

    override fun onError(message: String?) {
        view.setLoading(false)
    }
}
