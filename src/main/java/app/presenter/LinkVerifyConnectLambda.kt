/*
 * Sends a connect verification request for ProviderListPresenter, using the string it is invoked
 * with and the token, empty when null, and routes the result to a ConsentObserver built with the
 * email.
 */
package app.presenter

import com.obroren.daali.jsonPojo.account.VerifyConnectRequest
import com.google.gson.reflect.TypeToken
import com.obroren.daali.jsonPojo.base.RecordResponse
import com.obroren.daali.model.ConnectionVerifyModel
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class LinkVerifyConnectLambda(
    private val presenter: ProviderListPresenter,
    private val request: VerifyConnectRequest,
    private val token: String?,
    private val email: String,
) : (String) -> Unit {
    override fun invoke(it: String) {
        // The body is decrypted as a RecordResponse of ConnectionVerifyModel and its records are
        // emitted; a null body, another decoded type or null records emits the raw response
        // instead. Work runs on the io scheduler and the observer is called on the main thread.
        presenter.repositoryAccount
            .verifyConnect(request, it, token.orEmpty())
            // The observer reads the decoded data, as the app's other requesters decode it.
            .map<Any> { (it.body()?.getDecryptData(object : TypeToken<RecordResponse<ConnectionVerifyModel>>() {}.type) as? RecordResponse<*>)?.records ?: it }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { }
            .subscribe(
                ConsentObserver(presenter, email),
            )
    }
}
