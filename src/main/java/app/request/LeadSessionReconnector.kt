/*
 * Reconnects an existing lead session once a link token arrives through LinkCallback. It builds
 * the same kind of Attempt as a new session, with scopes, a threeMonthsAgo start date, the token
 * and the custom fields, and wraps it with the customer and consent into a LeadSessionReconnect.
 * The request is turned into JSON with Gson, signed with RSA over the expiry, the method, the
 * endpoint and the JSON, and sent on the io scheduler. Its result is delivered on the Android main
 * thread as success, cancel or error to LeadSessionReconnectCallback.
 */
package app.request

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import retrofit2.Response
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.core.SingleObserver
import app.api.SaltEdgeApi
import com.google.gson.Gson
import com.obroren.daali.jsonPojo.saltEdge.Attempt
import com.obroren.daali.jsonPojo.saltEdge.BaseRequest
import com.obroren.daali.jsonPojo.saltEdge.ConnectionError
import com.obroren.daali.jsonPojo.saltEdge.Consent
import com.obroren.daali.jsonPojo.saltEdge.CustomFields
import com.obroren.daali.jsonPojo.saltEdge.LeadSessionReconnect
import com.obroren.daali.jsonPojo.saltEdge.LeadSession
import com.obroren.daali.jsonPojo.saltEdge.SEBaseResponse
import app.link.LinkCallback
import app.presenter.LeadSessionReconnectCallback

internal class LeadSessionReconnector(
    private val attemptScopes: ArrayList<String>,
    private val requestSigner: TransactionRequestHelper,
    private val customFields: CustomFields,
    private val customerId: String,
    private val returnUrl: String?,
    private val consent: Consent, private val requestFactory: SaltEdgeApi,
    private val callback: LeadSessionReconnectCallback
) : LinkCallback {
    override fun onLinkCreated(token: String) {
        // The start date comes from the same threeMonthsAgo helper as new sessions, so both flows
        // request the same history window.
        val attempt =
            Attempt(attemptScopes, TransactionRequestHelper.threeMonthsAgo(), token, true, customFields)
        // Unlike a new session, this request carries no allow-reconnect flag, and a null returnUrl
        // becomes an empty string.
        val reconnect = LeadSessionReconnect(
            customerId,
            returnUrl ?: "",
            consent,
            attempt,
            true,
            true
        )
        val seRequest = BaseRequest(reconnect)
        // The signature covers this exact JSON of seRequest, and that same object is what gets
        // sent.
        val dataString = Gson().toJson(seRequest)
        // This expiry is both signed and passed as the first API argument, so the two have to
        // match.
        val timeoutSec = requestSigner.cryptoLibrary.expirySeconds()
        val signature = requestSigner.cryptoLibrary.signRsa(
            timeoutSec,
            "POST",
            "https://www.saltedge.com/api/partners/v1/lead_sessions/reconnect",
            dataString
        )

        // Send the signed request and report the result to the callback.
        requestFactory.reconnectLeadSession(timeoutSec.toString(), signature, seRequest)
            .subscribeOn(Schedulers.io())
            .let { it.observeOn(AndroidSchedulers.mainThread()) }
            .subscribe(object : SingleObserver<Response<SEBaseResponse<LeadSession, ConnectionError>>> {
                override fun onError(e: Throwable) {
                    callback.onError("Request failed, Please try again")
                }

                override fun onSubscribe(d: Disposable) {
                }

                override fun onSuccess(t: Response<SEBaseResponse<LeadSession, ConnectionError>>) {
                    val rawResponse = t.raw()
                    val statusCode = rawResponse.code
                    val successBody = t.body()
                    if (successBody != null && statusCode == 200) {
                        callback.onSuccess(successBody)
                    } else if (statusCode == 404) {
                        callback.onCancel()
                    } else {
                        // For other non-2xx codes, body() is null in Retrofit, so the raw reason
                        // phrase is reported; a parsed body with a non-200 code reports its error
                        // message, or an empty string if that message is null.
                        val error = successBody?.error as ConnectionError?
                        callback.onError(
                            if (error != null && statusCode != 404) {
                                error.message ?: ""
                            } else rawResponse.message
                        )
                    }
                }
            })

    }
}
