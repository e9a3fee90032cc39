/*
 * Fetches the notification settings with a signed GET. The user id comes in as the function
 * argument, and the token and user id are sent encrypted. The signature covers the fixed settings
 * URL with an empty body. The reply reaches a NoticeSettingCallback on the main thread through
 * NotificationSettingsCallback.
 */
package app.presenter

import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.request.NotificationSettingsCallback
import app.api.NotificationsApi

/**
 * Sends a signed GET for the notification settings.
 */
internal class NotificationSettingsLambda(
    private val presenter: NotificationSettingPresenter,
    private val accessToken: String?
) : Function1<Any?, Any> {
    override fun invoke(p: Any?): Any {
        val userId = p as String
        val repository = presenter.repository
        val token = accessToken ?: ""
        val callback = NoticeSettingCallback(presenter)
        val api = repository.networkProvider.create(NotificationsApi::class.java)
        val signer = repository.cryptoLibrary
        // The same timestamp goes into the signature and into the request, so the two always
        // match.
        val timestamp = signer.timestamp()
        val signature = signer.createSignature(
            userId, token, timestamp, "GET",
            "https://api.example/admin/index.php/api/v-3/user/Notifications/setting", ""
        )
        val single = api.getNotificationSetting(
            timestamp.toString(),
            signature,
            signer.encrypt(userId),
            signer.encrypt(token)
        ).subscribeOn(Schedulers.io())
        single.observeOn(AndroidSchedulers.mainThread()).subscribe(NotificationSettingsCallback(callback))
        return Unit
    }
}
