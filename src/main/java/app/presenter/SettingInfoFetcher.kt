package app.presenter

import app.api.ProfileApi
import app.callbacks.ResponseCallback
import app.crypto.signing.RequestSigner
import app.request.ProfileRepository
import app.request.SettingInfoErrorHandler
import app.request.SettingInfoObserver
import app.request.SixWayDispatchConsumer

class SettingInfoFetcher(
    private val owner: ContactPresenterHost,
    private val userId:String?
) : (String) -> Unit {

    /**
     * A GET with no body, so the signed body is the empty string. A null userId becomes an empty
     * string.
     */
    override fun invoke(it: String) {
        val host: ContactPresenterHost = owner

        val repository:ProfileRepository = host.repository
        val user: String = userId ?: ""
        // This single callback receives both the success path and the failures routed through
        // SettingInfoErrorHandler.
        val callback: ResponseCallback = SettingInfoCallback(host)

        val api: ProfileApi = repository.networkProvider.create(ProfileApi::class.java)
        val signer: RequestSigner = repository.cryptoLibrary
        // The same timestamp is signed and sent as a header string.
        val timestamp: Long = signer.timestamp()

        val signature: String = signer.sign(
            it,
            user,
            timestamp,
            "GET",
            "https://api.example/app-admin/index.php/api/v-3/user/Profile/setting_info",
            ""
        )

        val call = api.settingInfo(
            timestamp.toString(),
            signature,
            signer.encrypt(it),
            signer.encrypt(user)
        ).c(uh.a_2.a)

        val mainThread = hh.a_2.a()

        val observed = qh.e_2(call, mainThread)
        val errorHandler = SettingInfoErrorHandler(callback)
        val errorConsumer = SixWayDispatchConsumer(errorHandler, 5)

        qh.b_2(observed, errorConsumer).a(SettingInfoObserver(callback))
    }
}
