/*
 * Sends a balloon-point redemption as a signed PUT request and routes the result to
 * BalloonPointCallback. invoke serializes the request to JSON and wraps the encoded JSON in a
 * JsonDataRequest. It signs the raw JSON together with the user id, token, timestamp, method and
 * URL. The call runs on the IO scheduler, and the result is delivered on the Android main thread
 * so the callback can update the view.
 */
package app.presenter

import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.api.TransactionsApi
import app.request.CreateResponseObserver2
import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.JsonDataRequest
import com.obroren.daali.jsonPojo.survey.BalloonPointRequest

internal class BalloonPointAction(
    private val presenter: SurveyPresenter,
    private val request: BalloonPointRequest,
    private val oauthToken: String?
) : Function1<String, Unit> {

    override fun invoke(userId: String) {
        val repository = presenter.repository
        // A missing OAuth token becomes an empty string, and that same value is used both in the
        // signature and in the encoded header, so the two always agree.
        val token = oauthToken ?: ""
        val callback = BalloonPointCallback(presenter)
        val api = repository.networkProvider.create(TransactionsApi::class.java)
        val jsonBody = Gson().toJson(request)
        val signer = repository.cryptoLibrary
        val dataRequest = JsonDataRequest(signer.encode(jsonBody))
        // One timestamp is read here and used both in the signature and as the header value, so
        // the server sees the same time the signature was computed over.
        val timestamp = signer.timestamp()
        // The signature covers the plain JSON string, while the request body carries the encoded
        // form of that same string.
        val signature = signer.sign(
            userId,
            token,
            timestamp,
            "PUT",
            "https://api.example/admin/index.php/api/v-3/user/Transactions/balloon_point",
            jsonBody
        )
        val source = api.redeemBalloonPoints(
            timestamp.toString(),
            signature,
            signer.encode(userId),
            signer.encode(token),
            dataRequest
        ).subscribeOn(Schedulers.io())
        // Results are observed on the main thread because BalloonPointCallback calls view methods
        // directly.
        val observed = source.observeOn(AndroidSchedulers.mainThread())
        observed.subscribe(CreateResponseObserver2(callback))
    }

}
