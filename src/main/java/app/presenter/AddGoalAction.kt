package app.presenter

import app.api.GoalApi
import app.common.UnitResult
import app.crypto.signing.RequestSigner
import app.request.ConsumerAdapter
import app.request.MessageResponseObserver3
import app.request.ShowRequestErrorFunction
import app.rx.ApiSubscribeOn
import app.rx.ApiSubscriber
import app.rx.IoScheduler
import app.rx.Schedulers
import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.JsonDataRequest
import com.obroren.daali.jsonPojo.offer.AddGoalRequest

/**
 * Invoked with the primary token; sends the goal as a signed, encrypted PUT and reports to
 * FinishCallback.
 */
class AddGoalAction(
    val parent: GoalPresenter,
    val request: AddGoalRequest,
    val secondaryToken: String?): (String) -> UnitResult {
    override fun invoke(primaryToken: String): UnitResult {

        val presenter = parent
        val goalRepository = presenter.goalRepository
        val authCode: String      = secondaryToken.orEmpty()
        val sessionCallback   = FinishCallback(parent)
        val apiService        = goalRepository.networkProvider.create(GoalApi::class.java)

        // The signature uses this plain json, while the body carries its encrypted copy.
        val json = Gson().toJson(request)
        val request2 = RequestSigner.encryptAes(json)
        val request3 = JsonDataRequest(request2)

        val endpoint = "https://backend.example/admin/index.php/api/v-3/user/Goal"
        val timestamp = RequestSigner.expiryMillis()

        val observable = apiService.createGoal(
            timestamp.toString(),
            RequestSigner.signRequest(primaryToken, authCode, timestamp, "PUT", endpoint, json),
            RequestSigner.encryptAes(primaryToken),
            RequestSigner.encryptAes(authCode),
            request3
        )

        // The call runs on the IO scheduler, results arrive on the main thread, and errors go to
        // the same callback as success.
        ApiSubscriber(ApiSubscribeOn(observable.subscribeOn(IoScheduler.scheduler), Schedulers.mainThread()),

            ConsumerAdapter(ShowRequestErrorFunction(sessionCallback), 1))

            .subscribe(MessageResponseObserver3(sessionCallback))

        return UnitResult.INSTANCE
    }
}
