/*
 * Requests refer info for one id and hands the reply to an InquiryRecordObserver that wraps the
 * listener. The URL is signed with the token, the timestamp and a fresh expiry. The expiry and
 * signature are then sent with the token and timestamp passed through encryptAes. The call runs on
 * the IO scheduler and is delivered on the Android main thread.
 */
package app.request

import retrofit2.Retrofit
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import app.api.ReferApi
import app.callback.ResponseCallback
import app.crypto.signing.RequestSigner

class ReferralRepository(
    val networkProvider: Retrofit,
    val cryptoLibrary: RequestSigner,
) {

    private val baseUrl = "https://shop.example/admin/index.php/api/v-3/user/Refer"

    fun loadReferInfo(
        referInfoId: Int,
        listener: ResponseCallback,
        token: String,
        authTimestamp: String
    ) {

        val service = networkProvider.create(ReferApi::class.java)

        // For referInfoId 7, the signed URL is baseUrl followed by "?refer_info=7"; the same id
        // also goes to getReferInfo.
        val genUrl = baseUrl.plus("?refer_info=$referInfoId")

        // The same expiry is signed and also sent as its decimal string.
        val expiry= cryptoLibrary.expiryMillis()

        val signData = cryptoLibrary.signRequest(
            token, authTimestamp, expiry,
            "GET",genUrl, ""
        )

        val request = service.getReferInfo(
            expiry.toString(),
            signData,
            cryptoLibrary.encryptAes(token),
            cryptoLibrary.encryptAes(authTimestamp),
            referInfoId
        )
            .subscribeOn(Schedulers.io())

        // deliver on the main scheduler and report failures to the listener
        val observed = request.observeOn(AndroidSchedulers.mainThread())
        observed.subscribe(InquiryRecordObserver(listener))
    }
}
