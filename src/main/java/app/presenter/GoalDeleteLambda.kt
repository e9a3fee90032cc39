/*
 * Deletes one goal by id once the user's mobile number is supplied. It signs a DELETE for the
 * goal's URL with an empty body and sends the signature with the encrypted mobile number and
 * token. The call runs on an IO thread, and the main-thread result goes to GoalDeleteCallback
 * through SuccessMessageObserver.
 */
package app.presenter

import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.api.GoalApi
import app.request.SuccessMessageObserver

class GoalDeleteLambda(
    private val owner: LocationPermissionPresenter,
    private val goalId: String,
    private val sessionKey: String?,
) : (String) -> Unit {

    override fun invoke(mobile: String) {
        val repository = owner.goalRepository

        // A null session key is signed and sent as an empty token.
        val apiService2 = sessionKey.orEmpty()
        // One callback instance serves both the error and the success of the observer.
        val apiSubscriber = GoalDeleteCallback(owner)

        val serviceInterface = repository.networkProvider.create(GoalApi::class.java)

        // The goal id is appended unencoded, so the signed URL and the id passed to deleteGoal
        // must match. For example, id "42" signs ".../user/Goal/42".
        val requestUrl = "https://app.example/admin/index.php/api/v-3/user/Goal/" + goalId
        val signer = repository.cryptoLibrary
        val timestamp = signer.nowMillis()

        // The timestamp signed here is the same one sent as the first header argument.
        val signature = signer.signRequest(
            encryptedUid = mobile,
            encryptedAccessToken = apiService2,
            timestamp = timestamp,
            httpMethod = "DELETE",
            requestUrl = requestUrl,
            body = "",
        )

        val encryptedUid = signer.encryptAes(mobile)
        val encryptedAccessToken = signer.encryptAes(apiService2)

        val response = serviceInterface.deleteGoal(
            goalId,
            timestamp.toString(),
            signature,
            encryptedUid,
            encryptedAccessToken,
        )

        val handler = response.subscribeOn(Schedulers.io())
        val scheduler = AndroidSchedulers.mainThread()

        val observable2 = handler.observeOn(scheduler)

        observable2.subscribe(SuccessMessageObserver(apiSubscriber))
    }
}
