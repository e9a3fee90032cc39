/*
 * Runs a connect verification on AccountsPresenter's repository with the string it receives and
 * the token, sending null as empty, and gives the result to a ConnectionObserver that carries the
 * email and password.
 */
package app.presenter

import com.obroren.daali.jsonPojo.account.VerifyConnectRequest
import com.google.gson.reflect.TypeToken
import com.obroren.daali.jsonPojo.base.RecordResponse
import com.obroren.daali.model.ConnectionVerifyModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class VerifyConnectLambda(
    private val presenter: AccountsPresenter,
    private val request: VerifyConnectRequest,
    private val token: String?,
    private val email: String,
    private val password: String,
) : (String) -> Unit {
    override fun invoke(it: String) {
        // The body is decrypted to a RecordResponse of ConnectionVerifyModel and its records are
        // emitted; a null body, another decoded type or null records emits the raw response.
        // Subscription happens on the io scheduler and observation on the main thread.
        presenter.repository
            .verifyConnect(request, it, token.orEmpty())
            // The observer reads the decoded data, as the app's other requesters decode it.
            .map<Any> { (it.body()?.getDecryptData(object : TypeToken<RecordResponse<ConnectionVerifyModel>>() {}.type) as? RecordResponse<*>)?.records ?: it }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { }
            .subscribe(
                ConnectionObserver(presenter, email, password),
            )
    }

}
