/*
 * Logs the user out when invoked with a token. It reads the device id from the presenter's context
 * and signs a PUT for the logout endpoint using the token, the device id and an expiry. It then
 * sends the expiry, the signature, and the AES-encrypted token and device id through AuthApi. Work
 * runs on io, and LogoutObserver delivers the outcome to LogoutCallback on the main thread.
 */
package app.presenter

import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.api.AuthApi
import app.request.LogoutErrorHandler
import app.request.LogoutObserver
import app.util.AppUtils

class LogoutLambda(val owner: ProfileRepositoryHolder) : (String) -> Unit {
    override fun invoke(token: String) {
        // A null device id becomes an empty string; this value takes the place where other
        // requests sign and send the session.
        val deviceId = AppUtils.getDeviceId(owner.presenter.requireViewContext()) ?: ""
        val callback = LogoutCallback(owner)
        val authService =
            owner.repository.networkProvider.create(AuthApi::class.java)
        val expiry = owner.repository.cryptoLibrary.expiryMillis()
        val signature = owner.repository.cryptoLibrary.signRequest(
            token, deviceId, expiry, "PUT",
            "https://api.example/admin/index.php/api/v-3/user/Auth/logout", ""
        )
                authService.logout(
                    expiry.toString(),
                    signature,
                    owner.repository.cryptoLibrary.encryptAes(token),
                    owner.repository.cryptoLibrary.encryptAes(deviceId)
                ).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(LogoutObserver(callback))
    }
}
