/*
 * Sends a signed POST that converts to premium for the given user id, and reports the outcome
 * through RewardBalanceAction wrapped in a RewardObserver. The request is serialized to JSON once.
 * That plain JSON string is what gets signed, while the body actually sent is its encoded form
 * wrapped in JsonDataRequest. The call runs on the io scheduler and is observed on the main
 * thread.
 */
package app.presenter

import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.api.TransactionsApi
import app.request.RewardObserver
import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.JsonDataRequest
import com.obroren.daali.jsonPojo.transaction.ConvertPremiumRequest

internal class ConvertPremiumAction(
    private val presenter: GiftSearchPresenter,
    private val request: ConvertPremiumRequest,
    private val extra: String?
) : Function1<String, Unit> {
    override fun invoke(userId: String) {
        val repository = presenter.repositoryTransaction
        // A null extra becomes empty text for both the signature and the encoded parameter.
        val safeExtra = extra ?: ""
        val callback = RewardBalanceAction(presenter)
        val api = repository.networkProvider.create(TransactionsApi::class.java)
        // The same string feeds both the signature and the encoded body, so the two always
        // describe identical content.
        val jsonBody: String = Gson().toJson(request)
        val signer = repository.cryptoLibrary
        val jsonRequest = JsonDataRequest(signer.encode(jsonBody))
        val timestamp = signer.timestamp()
        val signature = signer.sign(
            userId, safeExtra, timestamp, "POST",
            "https://api.example/admin/index.php/api/v-3/user/Transactions/convert_premium", jsonBody
        )
        val single = api.convertToPremium(
            timestamp.toString(),
            signature,
            signer.encode(userId),
            signer.encode(safeExtra),
            jsonRequest
        ).subscribeOn(Schedulers.io())
        single.observeOn(AndroidSchedulers.mainThread())
            .subscribe(RewardObserver(callback))
    }
}
