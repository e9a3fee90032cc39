package app.presenter

import app.api.GoalApi
import app.request.FunctionDelegate
import app.request.PurchaseErrorHandler
import app.request.SuccessMessageObserver

class GoalDeleteLambda(
    private val owner: GoalOwner,
    private val goalId: String,
    private val sessionKey: String?,
) : (String) -> Unit {

    override fun invoke(mobile: String) {
        val repository = owner.goalRepository

        // A null session key is signed and sent as an empty token.
        val apiService2 = sessionKey.orEmpty()
        // One callback instance serves both the error handler and the success observer.
        val apiSubscriber = GoalDeleteCallback(owner)

        val serviceInterface = repository.networkProvider.create(GoalApi::class.java)

        // goalId appears in the signed path and is also passed to deleteGoal, so both must carry
        // the same id.
        val requestUrl = "https://app.example/admin/index.php/api/v-3/user/Goal/" + goalId
        val signer = repository.signer
        val timestamp = signer.nowMillis()

        // A DELETE has no body, so an empty string is signed in its place.
        val signature = signer.signRequest(
            encryptedUid = mobile,
            encryptedAccessToken = apiService2,
            timestamp = timestamp,
            httpMethod = "DELETE",
            requestUrl = requestUrl,
            body = "",
        )

        // Signing uses the plain uid and token, and only the transmitted copies are encrypted.
        val encryptedUid = signer.encryptAes(mobile)
        val encryptedAccessToken = signer.encryptAes(apiService2)

        val response = serviceInterface.deleteGoal(
            goalId,
            timestamp.toString(),
            signature,
            encryptedUid,
            encryptedAccessToken,
        )

        val handler = response.c(uh.a_2.a)
        val scheduler = hh.a_2.a()

        val observable2 = qh.e_2(handler, scheduler)

        val handler2 = PurchaseErrorHandler(apiSubscriber)

        val consumer = FunctionDelegate(handler2, 1)

        qh.b_2(observable2, consumer).a(SuccessMessageObserver(apiSubscriber))
    }
}
