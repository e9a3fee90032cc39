/*
 * Sends a signed, encrypted phone-change request once invoke receives a token. The request body is
 * serialised to JSON with Gson, passed through encryptAes and wrapped in JsonDataRequest, and the
 * token and device id are encrypted the same way for the call. signRequest instead receives their
 * plain values, along with the time value, the method, the URL and the plain JSON. The response
 * goes through CreatedResponseObserver to a ProgressCallback for the presenter.
 */
package app.presenter

import app.api.ProfileApi
import app.request.CreatedResponseObserver
import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.JsonDataRequest
import com.obroren.daali.jsonPojo.profile.ChangePhoneRequest
import app.rx.AndroidSchedulers
import app.rx.Schedulers

class ChangePhoneAction(
    private val presenter: UserRepositoryPresenter,
    private val icc: String,
    private val phone: String,
    private val userId: String?
) : (String) -> Unit {
    override fun invoke(token: String) {
        with(presenter.userRepository) {
            val request = ChangePhoneRequest(icc, phone)
            // A null userId becomes an empty string, so signing and encryption always get a
            // non-null value.
            val deviceId = userId ?: ""
            val callback = ProgressCallback(presenter)
            val api = networkProvider.create(ProfileApi::class.java)
            val dataJson = Gson().toJson(request)
            val auth = cryptoLibrary
            val data = auth.encryptAes(dataJson)
            val cryptoKey = auth.encryptAes(token)
            val cryptoUserId = auth.encryptAes(deviceId)
            val dataRequest = JsonDataRequest(data)
            // The same t feeds the signature and, as a string, the call, so both carry one value.
            val t = auth.expiryMillis()
            val url =
                "https://api.example/admin/index.php/api/v-3/user/Profile/change_phone"
            val signedData = auth.signRequest(
                token,
                deviceId,
                t,
                "PUT",
                url,
                dataJson
            )
            val observable = api.changePhone(t.toString(), signedData, cryptoKey, cryptoUserId, dataRequest)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
            
                observable.subscribe(CreatedResponseObserver(callback))
        }
    }
}
