package app.request

import app.api.SaltEdgeApi
import app.link.LinkCallback
import app.presenter.LeadSessionReconnectCallback
import com.google.gson.Gson
import com.obroren.daali.jsonPojo.saltEdge.Attempt
import com.obroren.daali.jsonPojo.saltEdge.BaseRequest
import com.obroren.daali.jsonPojo.saltEdge.ConnectionError
import com.obroren.daali.jsonPojo.saltEdge.Consent
import com.obroren.daali.jsonPojo.saltEdge.CustomFields
import com.obroren.daali.jsonPojo.saltEdge.LeadSessionReconnect
import com.obroren.daali.jsonPojo.saltEdge.SEBaseResponse

/**
 * Once onLinked supplies the token, builds, signs and posts a lead session reconnect request,
 * reporting success, not found or error to callback.
 */
class LeadSessionReconnector(
    private val attemptScopes: ArrayList<String>,
    private val requestSigner: TransactionRequestHelper,
    private val customFields: CustomFields,
    private val customerId: String,
    private val returnUrl: String?,
    private val consent: Consent, private val requestFactory: SaltEdgeApi,
    private val callback: LeadSessionReconnectCallback
) : LinkCallback {
    override fun onLinked(token: String?) {
        val attempt =
            Attempt(attemptScopes, requestSigner.threeMonthsAgo(), token, true, customFields)
        // A null returnUrl is sent as an empty string.
        val reconnect = LeadSessionReconnect(
            customerId,
            returnUrl ?: "",
            consent,
            attempt,
            true,
            true
        )
        val seRequest = BaseRequest(reconnect)
        // The RSA signature covers this exact JSON, so seRequest must not change between here and
        // the send.
        val dataString = Gson().toJson(seRequest)
        // One expiry value is both signed and sent as the first argument; reading it twice could
        // make them disagree.
        val timeoutSec = requestSigner.cryptoLibrary.expirySeconds()
        val signature = requestSigner.cryptoLibrary.signRsa(
            timeoutSec,
            "POST",
            "https://www.saltedge.com/api/partners/v1/lead_sessions/reconnect",
            dataString
        )

        // Send the signed request and report the result to the callback.
        requestFactory.reconnectLeadSession(timeoutSec.toString(), signature, seRequest)
            .c(uh.a_2.a)
            .let { qh.e_2(it, hh.a_2.a()) }
            .let {
                // Reports the same fixed message as onError below.
                qh.b_2(it, ErrorHandlerAdapter({ _: Throwable ->
                    callback.onError("Request failed, Please try again")
                }, 3))
            }
            .a(object : gh.j_2<rp.b0_2<SEBaseResponse>> {
                override fun onError(e: Throwable) {
                    callback.onError("Request failed, Please try again")
                }

                override fun c(d: ih.b_2) {
                }

                override fun a(t: rp.b0_2<SEBaseResponse>) {
                    val rawResponse = t.a
                    val statusCode = rawResponse.d
                    val successBody = t.b
                    // Success needs both a body and status 200.
                    if (successBody != null && statusCode == 200) {
                        callback.onSuccess(successBody)
                    } else if (statusCode == 404) {
                        callback.onNotFound()
                    } else {
                        // Other failures report the body's error message, or "" if it has none, or
                        // rawResponse.c when there is no error.
                        val error = successBody?.error as ConnectionError?
                        callback.onError(
                            if (error != null && statusCode != 404) {
                                error.message ?: ""
                            } else rawResponse.c
                        )
                    }
                }
            })

    }
}
