/*
 * Fetches lucky-spin data with a signed GET and delivers it through SpinResponseCallback to
 * SpinCallback on the main thread. A null constructor token is sent, encrypted, as an empty
 * string.
 */
package app.presenter

import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.api.LuckySpinApi
import app.request.SpinResponseCallback

class LuckySpinFunction(private val presenter: RepositoryPresenter5, private val token: String?) : (String) -> Unit {
    override fun invoke(tok: String) {
        val repository = presenter.repository
        val tokenOrEmpty = token ?: ""
        val callback = SpinCallback(presenter)
        val api = repository.networkProvider.create(LuckySpinApi::class.java)
        val signer = repository.cryptoLibrary
        val time = signer.timestamp()
        // There is no request body, so the signature is computed over an empty string.
        val signature = signer.sign(tok, tokenOrEmpty, time, "GET", "https://backend.example/app-admin/index.php/api/v-3/user/LuckySpin", "")
        val response = api.getLuckySpin(time.toString(), signature, signer.encrypt(tok), signer.encrypt(tokenOrEmpty)).subscribeOn(Schedulers.io())
        val observed = response.observeOn(AndroidSchedulers.mainThread())
        observed.subscribe(SpinResponseCallback(callback))
    }
}
