/*
 * Fetches the user's device list when invoked with a token. It builds a ProfileApi client and
 * signs a GET for the devices endpoint using the token, the user id and an expiry. It then sends
 * the expiry, the signature, and the AES-encrypted token and user id. The call runs on the io
 * scheduler, and DeviceDataCallback passes the result to DevicesCallback on the main thread.
 */
package app.presenter

import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.api.ProfileApi
import app.request.DeviceDataCallback

class DevicesLambda(
    val owner: UserRepositoryPresenter,
    val userId: String?
) : (String) -> Unit {
    override fun invoke(token: String) {
        val callback = DevicesCallback(owner)
        val profileApi =
            owner.userRepository.networkProvider.create(ProfileApi::class.java)
        // A null user id becomes an empty string, and that same value is both signed and
        // encrypted, so the signed and sent values match.
        val safeUserId = userId ?: ""
        // One expiry value feeds both the signature and the header argument, so the two stay
        // identical.
        val expiry = owner.userRepository.cryptoLibrary.expiryMillis()
        val signature = owner.userRepository.cryptoLibrary.signRequest(
            token, safeUserId, expiry, "GET",
            "https://api.example/admin/index.php/api/v-3/user/Profile/devices", ""
        )
                profileApi.getDevices(
                    expiry.toString(),
                    signature,
                    owner.userRepository.cryptoLibrary.encryptAes(token),
                    owner.userRepository.cryptoLibrary.encryptAes(safeUserId)
                ).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(DeviceDataCallback(callback))
    }
}
