/*
 * Requests the profile setting info with a signed GET. The invoke argument is the token; it is
 * signed with the user id (empty if null), the timestamp, the method and the URL. Both the token
 * and the user id are then encrypted and sent along with the timestamp and the signature. The call
 * runs on io, and results observed on the main thread go through SettingInfoObserver into
 * SettingInfoCallback.
 */
package app.presenter

import io.reactivex.rxjava3.schedulers.Schedulers
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import app.api.ProfileApi
import app.callback.ResponseCallback
import app.crypto.signing.RequestSigner
import app.request.ProfileRepository
import app.request.SettingInfoObserver

class SettingInfoFetcher(
    private val owner: UserRepositoryPresenter,
    private val userId:String?
) : (String) -> Unit {

    override fun invoke(it: String) {
        val host: UserRepositoryPresenter = owner

        val repository:ProfileRepository = host.userRepository
        val user: String = userId ?: ""
        // This single callback receives both the success path and the failures routed through
        // SettingInfoObserver.
        val callback = SettingInfoCallback(host)

        val api: ProfileApi = repository.networkProvider.create(ProfileApi::class.java)
        val signer: RequestSigner = repository.cryptoLibrary
        val timestamp: Long = signer.timestamp()

        // The body argument is empty because this GET carries no body.
        val signature: String = signer.sign(
            it,
            user,
            timestamp,
            "GET",
            "https://api.example/app-admin/index.php/api/v-3/user/Profile/setting_info",
            ""
        )

        // The timestamp is sent as a decimal string holding the same value that was signed.
        val call = api.getProfileSettingInfo(
            timestamp.toString(),
            signature,
            signer.encrypt(it),
            signer.encrypt(user)
        ).subscribeOn(Schedulers.io())

        val mainThread = AndroidSchedulers.mainThread()

        val observed = call.observeOn(mainThread)

        observed.subscribe(SettingInfoObserver(callback))
    }
}
