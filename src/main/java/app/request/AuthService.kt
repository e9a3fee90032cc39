/*
 * Sends the two auth requests, phone number submission and two-step verification, and reports each
 * outcome to a ResponseCallback. Both methods follow one pipeline. Gson turns the request object
 * into JSON, the signer's AES call encrypts it, and JsonDataRequest wraps the result. The plain
 * JSON is then signed together with an expiry, an HTTP method and a full URL. The Retrofit call
 * runs on the IO scheduler and its result arrives on the Android main thread, where only a 201
 * with a body counts as success. The class keeps no mutable state, so its methods can be called in
 * any order.
 */
package app.request

import app.api.AuthApi
import app.callback.ResponseCallback
import app.crypto.signing.RequestSigner
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.obroren.daali.jsonPojo.auth.PhoneNumRequest
import com.obroren.daali.jsonPojo.auth.ValidateLoginRequest
import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.ErrorResponse
import com.obroren.daali.jsonPojo.base.JsonDataRequest
import io.reactivex.rxjava3.core.SingleObserver
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import retrofit2.Response
import retrofit2.Retrofit

/**
 * networkProvider builds the AuthApi client and cryptoLibrary does both encryption and signing;
 * the getters below expose these same two objects under other names.
 */
class AuthService(
    val cryptoLibrary: RequestSigner,
    val networkProvider: Retrofit,
    private val saltEdgeNetworkProvider: Retrofit
) {
    private companion object {
        /**
         * Used only to build the URL strings handed to signPayloadRsa; the Retrofit call itself
         * does not read it.
         */
        const val BASE_URL = "https://backend.example/app-admin/index.php"
    }

    /** The app API client and the request signer, as the auth fragments name them. */
    val apiClient: Retrofit get() = networkProvider
    val signer: RequestSigner get() = cryptoLibrary
    val retrofit: Retrofit get() = networkProvider
    val requestSigner: RequestSigner get() = cryptoLibrary

    /**
     * Submits a phone number. A 201 with a body goes to onSuccess, a 409 goes to onUnauthorized,
     * and every other code or a transport failure goes to onError with a message.
     */
    fun sendPhoneNumber(registerReq: PhoneNumRequest, responseCallback: ResponseCallback) {

        val call = networkProvider.create(AuthApi::class.java)
        val gson = Gson()
        // This plain JSON is both the input to encryption and the input to the signature, so the
        // two always describe the same data.
        val json = gson.toJson(registerReq)

        val encryptedData = cryptoLibrary.encryptAes(json)
        val jsonDataRequest = JsonDataRequest(encryptedData)

        // One expiry value is both signed and sent as the call's first argument as a string, so
        // both must come from this single read.
        val expiry = cryptoLibrary.expiryMillis()
        val signature = cryptoLibrary.signPayloadRsa(
            expiry = expiry,
            method = "POST",
            rawUrl = "$BASE_URL/api/v-3/user/Auth/phone_number",
            payloadJson = json
        )
        // subscribeOn moves the network work to the IO pool; nothing is sent until subscribe runs
        // below.
        val response = call.updatePhoneNumber(expiry.toString(), signature, jsonDataRequest)
            .subscribeOn(Schedulers.io())

        response.observeOn(
            AndroidSchedulers.mainThread()
        ).subscribe(object : SingleObserver<Response<BaseResponse>> {
            override fun onSubscribe(d: Disposable) {}

            override fun onSuccess(t: Response<BaseResponse>) {
                val responseCode = t.code()
                val statusBaseResponse = t.body()
                // Success needs both a 201 and a non-null body; a 200 with a body, for example,
                // falls to the error branch.
                if (statusBaseResponse != null && responseCode == 201) {
                    responseCallback.onSuccess(statusBaseResponse)
                } else if (responseCode == 409) {
                    // A 409 is reported as unauthorized rather than as an error, and its body is
                    // not read.
                    responseCallback.onUnauthorized()
                } else {
                    val responseBody = t.errorBody()
                    var message = "Unable to  process request."
                    if (responseBody != null) {
                        val parser = Gson()
                        // PhoneErrorType carries the ErrorResponse type for Gson; string() reads
                        // the error body, which can be consumed only once.
                        val typeToken = PhoneErrorType()
                        try {
                            val errResp: ErrorResponse? = parser.fromJson(
                                responseBody.string(), typeToken.type
                            )
                            // A parsed error with a null message keeps the default text.
                            if (errResp != null) message = errResp.message ?: message
                        } catch (e: Exception) {
                            // An unreadable or non-JSON error body keeps the default message.
                        }
                    }
                    responseCallback.onError(message)
                }
            }

            override fun onError(e: Throwable) {
                // Network or conversion failures carry no server message, so the fixed default
                // text is sent.
                responseCallback.onError("Unable to  process request.")
            }
        })
    }

    /** Sign-up's first step (POST Auth/phone_number), as SignUpFragment names it. */
    fun processSignUp(registerReq: PhoneNumRequest, responseCallback: ResponseCallback) =
        sendPhoneNumber(registerReq, responseCallback)

    /**
     * Sends the two-step verification request by PUT through the same pipeline as sendPhoneNumber,
     * but with its own URL, call and default message.
     */
    fun validateLogin(registerReq: ValidateLoginRequest, responseCallback: ResponseCallback) {

        val call = networkProvider.create(AuthApi::class.java)
        val gson = Gson()
        val json = gson.toJson(registerReq)

        val encryptedData = cryptoLibrary.encryptAes(json)
        val jsonDataRequest = JsonDataRequest(encryptedData)

        val expiry = cryptoLibrary.expiryMillis()
        val signature = cryptoLibrary.signPayloadRsa(
            expiry = expiry,
            method = "PUT",
            rawUrl = "$BASE_URL/api/v-3/user/Auth/two_step_verify",
            payloadJson = json
        )

        val response = call.verifyTwoStep(expiry.toString(), signature, jsonDataRequest)
            .subscribeOn(Schedulers.io())

        response.observeOn(
            AndroidSchedulers.mainThread()
        ).subscribe(object : SingleObserver<Response<BaseResponse>> {
            override fun onSubscribe(d: Disposable) {}

            override fun onSuccess(t: Response<BaseResponse>) {
                val responseCode = t.code()
                val statusBaseResponse = t.body()
                // Same 201-with-body rule as sendPhoneNumber; there is no 409 case here, so a 409
                // becomes an ordinary onError.
                if (statusBaseResponse != null && responseCode == 201) {
                    responseCallback.onSuccess(statusBaseResponse)
                } else {
                    val responseBody = t.errorBody()
                    var message = "Request failed, Please try again."
                    if (responseBody != null) {
                        val parser = Gson()
                        // This anonymous TypeToken does the same job as PhoneErrorType above.
                        val typeToken = object : TypeToken<ErrorResponse>() {}
                        try {
                            val errResp: ErrorResponse? = parser.fromJson(
                                responseBody.string(), typeToken.type
                            )
                            if (errResp != null) {
                                message = errResp.message ?: message
                            }
                        } catch (e: Exception) {
                            // An unreadable or non-JSON error body keeps the default message.
                        }
                    }
                    responseCallback.onError(message)
                }
            }

            override fun onError(e: Throwable) {
                responseCallback.onError("Request failed, Please try again.")
            }
        })
    }

}
