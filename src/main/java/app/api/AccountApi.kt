package app.api

import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.JsonDataRequest
import io.reactivex.rxjava3.core.Single
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.Response

/**
 * Every endpoint here sends all four headers: Expires-at, Signature, access_token and device_id.
 */
interface AccountApi {

    /**
     * A GET carries no body, so only the headers go with this request.
     */
    @GET("Accounts")
    fun getAccounts(
        @Header("Expires-at")   expiresAt:   String,
        @Header("Signature")    signature:   String,
        @Header("access_token") accessToken: String,
        @Header("device_id")    deviceId:    String
    ): Single<Response<BaseResponse>>

    @PUT("Accounts/process_connect")
    fun processConnect(
        @Header("Expires-at")   expiresAt:   String,
        @Header("Signature")    signature:   String,
        @Header("access_token") accessToken: String,
        @Header("device_id")    deviceId:    String,
        @Body   request: JsonDataRequest
    ): Single<Response<BaseResponse>>

    /**
     * Same shape as processConnect: the request is serialised as the JSON body of a PUT.
     */
    @PUT("Accounts/hide")
    fun hideAccount(
        @Header("Expires-at")   expiresAt:   String,
        @Header("Signature")    signature:   String,
        @Header("access_token") accessToken: String,
        @Header("device_id")    deviceId:    String,
        @Body   request: JsonDataRequest
    ): Single<Response<BaseResponse>>
}
