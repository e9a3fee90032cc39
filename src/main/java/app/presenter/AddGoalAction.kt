/*
 * Sends a signed PUT that creates a goal, as a function object that receives the primary token
 * when invoked. The request is serialized with Gson, passed through RequestSigner.encryptAes and
 * wrapped in JsonDataRequest, while the signature covers the plain JSON. The call runs on the IO
 * scheduler and FinishCallback gets the result on the main thread through
 * MessageResponseObserver3.
 */
package app.presenter

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.api.GoalApi
import app.crypto.signing.RequestSigner
import app.request.MessageResponseObserver3
import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.JsonDataRequest
import com.obroren.daali.jsonPojo.offer.AddGoalRequest
import app.rx.Schedulers

class AddGoalAction(
    val parent: GoalPresenter,
    val request: AddGoalRequest,
    val secondaryToken: String?): (String) -> Unit {
    override fun invoke(primaryToken: String): Unit {

        val presenter = parent
        val goalRepository = presenter.repositoryGoal
        // A null secondary token becomes an empty string, so signing and the auth header always
        // get a non-null value.
        val authCode: String      = secondaryToken.orEmpty()
        val sessionCallback   = FinishCallback(parent)
        val apiService        = goalRepository.networkProvider.create(GoalApi::class.java)

        val json = Gson().toJson(request)
        val request2 = RequestSigner.encryptAes(json)
        val request3 = JsonDataRequest(request2)

        val endpoint = "https://backend.example/admin/index.php/api/v-3/user/Goal"
        // One timestamp feeds both the first header and the signature, so the two always agree.
        val timestamp = RequestSigner.expiryMillis()

        val observable = apiService.createGoal(
            timestamp.toString(),
            RequestSigner.signRequest(primaryToken, authCode, timestamp, "PUT", endpoint, json),
            RequestSigner.encryptAes(primaryToken),
            RequestSigner.encryptAes(authCode),
            request3
        )

        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())

            .subscribe(MessageResponseObserver3(sessionCallback))

        return Unit
    }
}
