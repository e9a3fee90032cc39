/*
 * Prepares a signed, encrypted account-connect verification call. The request is turned into JSON
 * with Gson, AES-encrypted and wrapped in a JsonDataRequest body, while the plain JSON is signed
 * together with the token, the random text, the expiry, the method and the endpoint. The token and
 * random text are also sent AES-encrypted, and the call is returned for the caller to subscribe
 * to.
 */
package app.request

import retrofit2.Retrofit
import retrofit2.Response
import io.reactivex.rxjava3.core.Single
import app.api.AccountApi
import app.crypto.signing.RequestSigner
import com.google.gson.Gson
import com.obroren.daali.jsonPojo.account.VerifyConnectRequest
import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.JsonDataRequest

class VerifyConnectRequester(
    val networkProvider: Retrofit,
    val cryptoLibrary: RequestSigner
) {
    fun verifyConnect(
        cardRequest: VerifyConnectRequest,
        token: String, randomText: String?
    ): qh.a_2<rp.b0_2<BaseResponse>> {
        val factory =
            networkProvider.create(AccountApi::class.java)
        val json = Gson().toJson(cardRequest)
        // The body carries the encrypted JSON but the signature covers the plain json, so both
        // must come from the same string.
        val encryptData = cryptoLibrary.encryptAes(json)
        val jsonDataRequest = JsonDataRequest(encryptData)
        // This value is signed and sent as the same string, so the two must stay in step.
        val expirySeconds = cryptoLibrary.expiryMillis()
        val signature = cryptoLibrary.signRequest(
            token,
            randomText,
            expirySeconds,
            "PUT",
            "https://app.example/admin/index.php/api/v-3/user/Accounts/process_connect",
            json
        )

        val response: gh.h_2<rp.b0_2<BaseResponse>> = factory.processConnect(
            expirySeconds.toString(),
            signature, cryptoLibrary.encryptAes(token),
            cryptoLibrary.encryptAes(randomText),
            jsonDataRequest
        )
        // processConnect is called while verifyConnect runs; defer only wraps that already-built
        // source for each subscriber.
        return Single.defer { response }
    }
}
