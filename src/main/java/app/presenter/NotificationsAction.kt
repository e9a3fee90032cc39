/*
 * Requests one page of notifications for a client id. A GET to a URL that carries the row offset
 * is signed with a fresh timestamp and sent with encrypted ids, and NotificationResponseObserver
 * passes the result to NotificationCallback on the main thread.
 */
package app.presenter

import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.api.NotificationsApi
import app.crypto.signing.RequestSigner
import app.request.NotificationResponseObserver

/**
 * Loads one page of notifications, starting at [currentRow], for [NotificationPresenter]
 * and reports the result to [NotificationCallback].
 */
class NotificationsAction(
    private val presenter: NotificationPresenter,
    private val currentRow: Int,
    private val deviceId: String?
) : (String) -> Unit {

    override fun invoke(clientId: String) {
        val repository = presenter.repository
        val device = deviceId ?: ""
        val callback = NotificationCallback(presenter)
        val api = repository.networkProvider.create(NotificationsApi::class.java)
        // The signed URL embeds currentRow as a query value, matching the currentRow passed to the
        // call. For currentRow 20 it ends in ?current_row=20.
        val url = "https://api.example/admin/index.php/api/v-3/user/Notifications?current_row=$currentRow"
        val timestamp = RequestSigner.timestamp()
        // A GET has no body, so an empty string is signed in its place.
        val signature = RequestSigner.sign(clientId, device, timestamp, "GET", url, "")
        val subscribed = api.getNotifications(
            timestamp.toString(),
            signature,
            RequestSigner.encrypt(clientId),
            RequestSigner.encrypt(device),
            currentRow
        ).subscribeOn(Schedulers.io())
        val observed = subscribed.observeOn(AndroidSchedulers.mainThread())
        observed.subscribe(NotificationResponseObserver(callback))
    }
}
