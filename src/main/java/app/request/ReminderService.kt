/*
 * Creates a reminder on the server with one signed, encrypted PUT and reports the outcome only
 * through its attached handlers, not to the caller. The request JSON is AES-encrypted for the
 * body. The signature covers the plain JSON together with the token, secret, timestamp, method and
 * URL.
 */
package app.request

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import retrofit2.Retrofit
import io.reactivex.rxjava3.schedulers.Schedulers
import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.JsonDataRequest
import com.obroren.daali.jsonPojo.spin.ReminderRequest
import app.api.ReminderApi
import app.crypto.signing.RequestSigner

/**
 * Encapsulates creation of reminders (`/user/Reminder`).
 */
class ReminderService(
        val networkProvider: Retrofit,
        val cryptoLibrary: RequestSigner
) {
    /**
     * Returns at once: the network call runs on the io scheduler, and its handlers run on the main
     * thread.
     */
    fun scheduleReminder(time: String, repeatReminder: Boolean, notifyDate: String, token: String, userSecretKey: String) {
        val api = networkProvider.create(ReminderApi::class.java)
        // repeatReminder is sent as an integer flag, so true becomes 1 and false becomes 0.
        val request = ReminderRequest(time, notifyDate, if (repeatReminder) 1 else 0)
        val payload = Gson().toJson(request)
        val encrypted = cryptoLibrary.encryptAes(payload)
        val body = JsonDataRequest(encrypted)
        val timestamp = cryptoLibrary.expiryMillis()
        val fullUrl = "https://app.example/admin/index.php/api/v-3/user/Reminder"
        val signature = cryptoLibrary.signRequest(token, userSecretKey, timestamp, "PUT", fullUrl, payload)
        val encryptedToken = cryptoLibrary.encryptAes(token)
        val encryptedSecret = cryptoLibrary.encryptAes(userSecretKey)

        (
                (
                        api.createReminder(timestamp.toString(), signature, encryptedToken, encryptedSecret, body)
                                .subscribeOn(Schedulers.io())
                ).observeOn(AndroidSchedulers.mainThread())
                ).doOnError(
                DispatchFunctionConsumer(NoOpErrorHandler, 4)
        ).subscribe(GoalErrorHandler())
    }
}
