/*
 * Deletes one of the user's devices once a key is available. invoke signs a DELETE request and
 * sends it on the IO scheduler. The result comes back on the main thread, where a
 * FetchResponseObserver hands it to a LogoutDeviceCallback bound to the same device id.
 */
package app.presenter

import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.api.ProfileApi
import app.request.FetchResponseObserver

class DeleteDeviceFunction(
    private val presenter: UserRepositoryPresenter,
    private val deviceId: String,
    private val errorMessage: String?
) : (String) -> Unit {

    override fun invoke(key: String) {
        val repository = presenter.userRepository
        // errorMessage, or an empty string when null, is the second value used for signing, and it
        // is also sent encrypted.
        val branchId = errorMessage.orEmpty()
        val callback = LogoutDeviceCallback(presenter, deviceId)

        val api = repository.networkProvider.create(ProfileApi::class.java)
        val url = "https://backend.example/admin/index.php/api/v-3/user/Profile/devices/" + deviceId
        val signer = repository.cryptoLibrary
        val timestamp = signer.currentTimestamp()
        // the signature covers method, url and the (empty) body
        val signature = signer.sign(key, branchId, timestamp, "DELETE", url, "")
        // The timestamp sent is the value that was signed, converted to text, so the two always
        // agree.
        val call = api.removeDevice(
            deviceId,
            timestamp.toString(),
            signature,
            signer.encrypt(key),
            signer.encrypt(branchId)
        ).subscribeOn(Schedulers.io())
        val observed = call.observeOn(AndroidSchedulers.mainThread())
        observed.subscribe(FetchResponseObserver(callback))
    }
}
