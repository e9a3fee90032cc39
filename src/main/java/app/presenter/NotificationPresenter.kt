/*
 * Marks notifications as read on the server through a signed PUT. When the device is online it
 * reads the app download id, asks userDataSource.queryUserName for the token, then builds the
 * request inside that callback, so nothing is sent until the token arrives. The body is the Gson
 * JSON of NoticeMarkReadRequest passed through encryptAes, and the signature is computed over the
 * unencrypted JSON.
 */
package app.presenter

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.api.NotificationsApi
import app.crypto.signing.RequestSigner
import app.presenter.contract.NotificationPresenterContract
import app.request.ServiceRequestFactory
import app.rewards.RewardsBase
import app.util.AppUtils
import app.util.NetworkUtils
import app.view.NotificationCallback
import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.JsonDataRequest
import com.obroren.daali.jsonPojo.notification.NoticeMarkReadRequest
import app.rx.Schedulers

class NotificationPresenter(
    val view: NotificationCallback,
    val repository: ServiceRequestFactory)
    :RewardsBase(),  NotificationPresenterContract{


    /**
     * notificationIds goes unchanged into NoticeMarkReadRequest as one string; when offline the
     * method returns without any request or message.
     */
    override fun markNotificationsRead(notificationIds: String) {

        if (NetworkUtils.isNetworkAvailable(view.getViewContext())) {

            val appDownloadId = AppUtils.getAppDownloadId(view.getViewContext())

            userDataSource.queryUserName { tokenOrSession ->
                val repo = repository
                // A null download id becomes empty, and that value serves as the secondary auth
                // code for signing and the header.
                val authCode = appDownloadId.orEmpty()
                val api = repo.networkProvider.create(NotificationsApi::class.java)

                val body    = Gson().toJson(NoticeMarkReadRequest(notificationIds))
                val encBody = RequestSigner.encryptAes(body)
                val request = JsonDataRequest(encBody)

                val endpoint = "https://backend.example/admin/index.php/api/v-3/user/Notifications/mark_read"
                val timestamp = RequestSigner.expiryMillis()

                val single = api.markNotificationsRead(
                    timestamp.toString(),
                    RequestSigner.signRequest(tokenOrSession, authCode, timestamp, "PUT", endpoint, body),
                    RequestSigner.encryptAes(tokenOrSession),
                    RequestSigner.encryptAes(authCode),
                    request
                ).subscribeOn(Schedulers.io())
                single.observeOn(AndroidSchedulers.mainThread()).subscribe({ }, { })
                Unit
            }
        }
    }
}
