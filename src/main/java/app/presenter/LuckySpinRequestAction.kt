/*
 * Sends a signed, encrypted PUT that claims a lucky spin for a point value. The string argument
 * and the session token act as the two credentials, and the reply goes to LuckySpinClaimCallback.
 */
package app.presenter

import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.api.LuckySpinApi
import app.crypto.signing.RequestSigner
import app.request.CreateResponseObserver
import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.JsonDataRequest
import com.obroren.daali.jsonPojo.spin.SpinRequest

class LuckySpinRequestAction(
    private val presenter: RepositoryPresenter5,
    private val point: String,
    private val token: String?,
) : (String) -> Unit {

    override fun invoke(p1: String) {
        val p = p1
        val a1 = presenter
        val d = a1.repository
        // A null token becomes an empty string, and that value is used alike in the signature and
        // in the encrypted header.
        val s1 = token ?: ""
        val n5 = LuckySpinClaimCallback(a1)
        val body = SpinRequest(point, true).let { Gson().toJson(it) }
        val base64 = RequestSigner.encryptAes(body)
        val payload = JsonDataRequest(base64)
        val expiry = RequestSigner.expiryMillis()
        // The signature covers the plain JSON body, not the encrypted payload, together with the
        // expiry, method and URL. The same expiry value is sent with it as a string.
        val userId = RequestSigner.signRequest(
            p, s1, expiry, "PUT",
            "https://api.example/admin/index.php/api/v-3/user/LuckySpin",
            body,
        )
                // The network call runs on the io scheduler and the result is delivered on the
                // Android main thread.
                d.networkProvider.create(LuckySpinApi::class.java).spin(
                    expiry.toString(),
                    userId,
                    RequestSigner.encryptAes(p),
                    RequestSigner.encryptAes(s1),
                    payload,
                ).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(CreateResponseObserver(n5))
    }
}
