/*
 * Fetches the referral status with a signed GET once invoke receives a token. No body is sent, so
 * signRequest gets an empty string as its payload. The token and device id, which is empty if
 * userId is null, are encrypted with encryptAes and sent with the time value. The result goes
 * through RecordResponseObserver2 to a ReferStatusCallback for the same presenter.
 */
package app.presenter

import app.api.ReferApi
import app.request.RecordResponseObserver2
import app.rx.AndroidSchedulers
import app.rx.Schedulers

class ReferStatusAction(
    private val presenter: RepositoryPresenter6,
    private val userId: String?
) : (String) -> Unit {
    override fun invoke(token: String) {
        with(presenter.repository) {
            val deviceId = userId ?: ""
            val callback = ReferStatusCallback(presenter)
            val api = networkProvider.create(ReferApi::class.java)
            val auth = cryptoLibrary
            val t = auth.expiryMillis()
            val url =
                "https://api.example/admin/index.php/api/v-3/user/Refer/status"
            val signedData = auth.signRequest(
                token,
                deviceId,
                t,
                "GET",
                url,
                ""
            )
            val cryptoKey = auth.encryptAes(token)
            val cryptoUserId = auth.encryptAes(deviceId)

            val observable = api.getReferralStatus(t.toString(), signedData, cryptoKey, cryptoUserId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
            
                observable.subscribe(RecordResponseObserver2(callback))
        }
    }
}
