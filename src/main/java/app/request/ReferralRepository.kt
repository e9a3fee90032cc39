package app.request

import app.api.ReferApi
import app.callback.ResponseCallback
import app.crypto.signing.RequestSigner

class ReferralRepository(
    private val networkProvider: rp.c0_2,
    private val cryptoLibrary: RequestSigner,
) {

    private val baseUrl = "https://shop.example/admin/index.php/api/v-3/user/Refer"

    fun loadReferInfo(
        referInfoId: Int,
        listener: ResponseCallback,
        token: String,
        authTimestamp: String
    ) {

        val service = networkProvider.b(ReferApi::class.java)

        // This URL is only signed here; its query must carry the same referInfoId passed to
        // getReferInfo.
        val genUrl = baseUrl.plus("?refer_info=$referInfoId")

        // Read once so the signed expiry and the one sent as a string agree.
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
            .c(uh.a_2.a)

        // deliver on the main scheduler and report failures to the listener
        val observed = qh.e_2(request, hh.a_2.a())
        // Id 3 selects no different behaviour; failures go to ErrorMessageFunctionB.
        qh.b_2(observed, BankAccountResultWrapper(ErrorMessageFunctionB(listener), 3))
            .a(InquiryRecordObserver(listener))
    }
}
