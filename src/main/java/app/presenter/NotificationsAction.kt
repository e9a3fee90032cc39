package app.presenter

import app.api.NotificationsApi
import app.background.BackgroundSchedulers
import app.crypto.signing.RequestSigner
import app.mainthread.MainThreadSchedulers
import app.request.ForwardingConsumer
import app.request.NotificationsHandler
import app.request.NotificationsObserver
import app.single.ConsumingSingle
import app.single.ObserveOnSingle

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
        // A null device id becomes an empty string for both the signature and the encrypted
        // header.
        val device = deviceId ?: ""
        val callback = NotificationCallback(presenter)
        val api = repository.apiClient.create(NotificationsApi::class.java)
        // The signed URL must carry the same currentRow passed to getNotifications. For example,
        // 20 gives "...Notifications?current_row=20".
        val url = "https://api.example/admin/index.php/api/v-3/user/Notifications?current_row=$currentRow"
        val timestamp = RequestSigner.timestamp()
        // A GET is signed with an empty body.
        val signature = RequestSigner.sign(clientId, device, timestamp, "GET", url, "")
        val subscribed = api.getNotifications(
            timestamp.toString(),
            signature,
            RequestSigner.encrypt(clientId),
            RequestSigner.encrypt(device),
            currentRow
        ).subscribeOn(BackgroundSchedulers.io)
        // Results are delivered on the main thread so the callback can update the view.
        val observed = ObserveOnSingle(subscribed, MainThreadSchedulers.main())
        val handler = NotificationsHandler(callback)
        val consumer = ForwardingConsumer(handler, 3)
        ConsumingSingle(observed, consumer).subscribe(NotificationsObserver(callback))
    }
}
