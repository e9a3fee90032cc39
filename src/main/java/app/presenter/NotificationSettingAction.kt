/*
 * Updates one notification setting with a signed PUT request and reports the outcome to
 * NotificationToggleCallback. The setting name and active flag form the JSON body. The body is
 * signed along with the user id, token, timestamp and URL, and is sent in encoded form. The
 * request runs on IO and results arrive on the main thread.
 */
package app.presenter

import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.api.NotificationsApi
import app.request.CreatedOrUnauthorizedObserver
import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.JsonDataRequest
import com.obroren.daali.jsonPojo.notification.NoticeSettingRequest

internal class NotificationSettingAction(
    private val presenter: NotificationSettingPresenter,
    private val active: Boolean,
    private val setting: String,
    private val oauthToken: String?
) : Function1<String, Unit> {

    override fun invoke(userId: String) {
        val repository = presenter.repository
        val request = NoticeSettingRequest(active, setting)
        val token = oauthToken ?: ""
        // The callback receives the requested active value, so it knows which state was asked for
        // when the response arrives.
        val callback = NotificationToggleCallback(presenter, active)
        val api = repository.networkProvider.create(NotificationsApi::class.java)
        val jsonBody = Gson().toJson(request)
        val signer = repository.cryptoLibrary
        val dataRequest = JsonDataRequest(signer.encode(jsonBody))
        // One timestamp feeds both the signature and the header so they match.
        val timestamp = signer.timestamp()
        // The plain JSON string is signed, while the encoded version of the same string is what
        // gets sent.
        val signature = signer.sign(
            userId,
            token,
            timestamp,
            "PUT",
            "https://api.example/admin/index.php/api/v-3/user/Notifications/setting",
            jsonBody
        )
        val source = api.updateNotificationSetting(
            timestamp.toString(),
            signature,
            signer.encode(userId),
            signer.encode(token),
            dataRequest
        ).subscribeOn(Schedulers.io())
        val observed = source.observeOn(AndroidSchedulers.mainThread())
        // CreatedOrUnauthorizedObserver decides which callback method runs for each response.
        observed.subscribe(CreatedOrUnauthorizedObserver(callback))
    }

}
