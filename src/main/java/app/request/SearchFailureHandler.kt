/*
 * Handles a Throwable for a CampaignListCallback presenter by ignoring its details and always
 * passing the generic failure message to onError.
 */
package app.request

import app.callback.ResponseCallback
import app.presenter.CampaignListCallback

class SearchFailureHandler(
    listener: CampaignListCallback
) : (Throwable) -> Unit {

    private val callback: ResponseCallback = listener

    override fun invoke(e: Throwable) {
        callback.onError("Request failed, Please try again")
    }

}
