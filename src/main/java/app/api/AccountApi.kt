/*
 * Declares the Retrofit endpoints for accounts: a GET that lists them and two PUTs that send a
 * JsonDataRequest body to connect or hide one. Every call carries the same four headers, namely
 * expiry, signature, access token and device id. The caller supplies all four, and Retrofit adds
 * them to the request as given.
 */
package app.api

import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.JsonDataRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import gh.h_2
import rp.b0_2

interface AccountApi {

    /**
     * Has no body or query, so the four headers alone go with the request.
     */
    @GET("Accounts")
    fun getAccounts(
        @Header("Expires-at")   expiresAt:   String,
        @Header("Signature")    signature:   String,
        @Header("access_token") accessToken: String,
        @Header("device_id")    deviceId:    String
    ): h_2<b0_2<BaseResponse>>

    @PUT("Accounts/process_connect")
    fun processConnect(
        @Header("Expires-at")   expiresAt:   String,
        @Header("Signature")    signature:   String,
        @Header("access_token") accessToken: String,
        @Header("device_id")    deviceId:    String,
        @Body   request: JsonDataRequest
    ): h_2<b0_2<BaseResponse>>

    @PUT("Accounts/hide")
    fun hideAccount(
        @Header("Expires-at")   expiresAt:   String,
        @Header("Signature")    signature:   String,
        @Header("access_token") accessToken: String,
        @Header("device_id")    deviceId:    String,
        @Body   request: JsonDataRequest
    ): h_2<b0_2<BaseResponse>>
}
