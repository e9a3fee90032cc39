/*
 * Sends signed partner requests and hands their results to ResponseCallback through nested
 * observers. Each method builds the API from a Retrofit instance and takes a timestamp from the
 * RequestSigner. It signs the token, secret, timestamp, HTTP method, full URL and plain payload,
 * then sends the token and secret AES-encrypted. Requests run on the io scheduler and results
 * arrive on the Android main thread.
 */
package app.request

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import retrofit2.Retrofit
import io.reactivex.rxjava3.schedulers.Schedulers
import retrofit2.Response
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.core.SingleObserver
import app.api.PartnerApi
import app.callback.ResponseCallback
import app.crypto.signing.RequestSigner
import com.google.gson.Gson
import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.ErrorResponse
import com.obroren.daali.jsonPojo.base.JsonDataRequest
import com.obroren.daali.jsonPojo.business.BusinessFollowRequest

class PartnerRepository(
    val cryptoLibrary: RequestSigner,
    val networkProvider: Retrofit,
    val networkCacheProvider: Retrofit
) {

    /**
     * Marks a partner as favourite with a PUT via networkProvider, and FollowResponseCallback
     * reports the outcome.
     */
    fun followPartner(
        businessFollowRequest: BusinessFollowRequest,
        token: String, userSecretKey: String,
        callback: ResponseCallback
    ) {

        val partnerApi = networkProvider.create(PartnerApi::class.java)

        val payloadJson = Gson().toJson(businessFollowRequest)
        // The body carries only the encrypted JSON, but the signature below covers the plaintext
        // payloadJson, so both must come from this one serialization.
        val encrypted = cryptoLibrary.encryptAes(payloadJson)
        val body = JsonDataRequest(encrypted)

        // This one timestamp is both signed and passed as the first API argument, so the two
        // always agree.
        val timestamp = cryptoLibrary.expiryMillis()
        val urlFull = "https://app.example/admin/index.php/api/v-3/user/Partner/favourite"
        val signature = cryptoLibrary.signRequest(
            token,
            userSecretKey,
            timestamp,
            "PUT",
            urlFull,
            payloadJson
        )

        // The token and secret are signed in plain form above but sent only encrypted.
        val encToken = cryptoLibrary.encryptAes(token)
        val encSecret = cryptoLibrary.encryptAes(userSecretKey)

        (
            (
                partnerApi.addFavouritePartner(timestamp.toString(), signature, encToken, encSecret, body)
                    .subscribeOn(Schedulers.io())
            ).observeOn(AndroidSchedulers.mainThread())
            ).subscribe(FollowResponseCallback(callback))
    }




    fun fetchPartnerNameList(
        name: Int, callback: ResponseCallback,
        token: String, userSecretKey: String
    ) {
        // This call uses networkCacheProvider rather than networkProvider.
        val partnerApi = networkCacheProvider.create(PartnerApi::class.java)

        val partialUrl = "https://app.example/admin/index.php/api/v-3/user/Partner/name_list"
        val queryParam = "?view_all=$name"
        // Example: name = 1 makes the signed URL end in name_list?view_all=1, matching the
        // view_all value passed to the API call.
        val fullUrl = partialUrl + queryParam
        val method = "GET"
        // This GET sends no payload, and the signature is computed over this body value.
        val body = ""
        val time = cryptoLibrary.expiryMillis()

        val signature = cryptoLibrary.signRequest(
            token, userSecretKey, time, method,
            fullUrl, body
        )

        val encToken = cryptoLibrary.encryptAes(token)
        val encSecret = cryptoLibrary.encryptAes(userSecretKey)

        (
            (
                partnerApi.getPartnerNameList(
                    time.toString(), signature = signature,
                    access_token = encToken, device_id = encSecret, view_all = name
                ).subscribeOn(Schedulers.io())
            ).observeOn(AndroidSchedulers.mainThread())
            ).subscribe(RecordResponseObserver(callback))
    }



    /**
     * Maps any Throwable to the fixed failure message on ResponseCallback, discarding the error
     * itself.
     */
    class FollowFailureHandler(
        private val callback: ResponseCallback
    ) : Function1<Throwable, Unit>
    {

        override fun invoke(p1: Throwable) {
            callback.onFailure("Request failed, Please try again")
        }

    }



    /**
     * Observer for followPartner: success needs code 201 with a body, and 401 goes to
     * onUnauthorized. Every other code, 200 included, is reported through onFailure.
     */
    class FollowResponseCallback(
        private val callback: ResponseCallback
    ) : SingleObserver<Any> {

        override fun onSubscribe(d: Disposable) {
            // no-op
        }

        @Suppress("UNCHECKED_CAST")
        override fun onSuccess(t: Any) {

            val apiResponse = t as rp.b0_2<BaseResponse>
            val httpCode = apiResponse.code()
            val body = apiResponse.body()
            val message: String

            when {
                body != null && httpCode == 201 -> {
                    callback.onSuccess(body)
                }

                httpCode == 401 -> {
                    callback.onUnauthorized()
                }

                else -> {
                    val errorJson = apiResponse.errorBody()?.string()

                    message = if (errorJson == null) {
                        "Request failed, Please try again"
                    } else {
                        // Parse failures are swallowed, so an error body that is not JSON still
                        // yields the fallback message.
                        val error = try { Gson().fromJson<ErrorResponse>(
                            errorJson,
                            FollowErrorResponseType().type
                        ) } catch (e: Exception) { null }

                        error?.message ?: "Request failed, Please try again"
                    }

                    callback.onFailure(message)
                }
            }
        }

        override fun onError(e: Throwable) {
            callback.onFailure("Request failed, Please try again")
        }
    }

}
