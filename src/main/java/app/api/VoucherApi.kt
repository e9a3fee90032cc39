/*
 * Declares the voucher REST calls for Retrofit: listing, claiming, redeeming, getting a client
 * secret, verifying a purchase and marking a voucher used. Every call sends the same four headers,
 * which the caller must compute beforehand. Each returns an RxJava Single of the Retrofit
 * Response, so a non-2xx status arrives as a successful emission that must be checked, not as an
 * error.
 */
package app.api

import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.JsonDataRequest
import io.reactivex.rxjava3.core.Single
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface VoucherApi {

    /**
     * Paged search: search and current_row go in the query string, for example
     * Vouchers?search=pizza&current_row=20.
     */
    @GET("Vouchers")
    fun getVouchers(
        @Header("Expires-at")   expiresAt:   String,
        @Header("Signature")    signature:   String,
        @Header("access_token") accessToken: String,
        @Header("device_id")    deviceId:    String,
        @Query("search")        search:      String,
        @Query("current_row")   currentRow:  Int
    ): Single<Response<BaseResponse>>

    /**
     * The JsonDataRequest goes out as the request body, serialized by the Retrofit instance's
     * converter.
     */
    @PUT("Vouchers/voucher_claim")
    fun claimVoucher(
        @Header("Expires-at")   expiresAt:   String,
        @Header("Signature")    signature:   String,
        @Header("access_token") accessToken: String,
        @Header("device_id")    deviceId:    String,
        @Body   request: JsonDataRequest
    ): Single<Response<BaseResponse>>

    /**
     * type fills the path, so type "points" calls Vouchers/redeem/points; Retrofit URL-encodes the
     * value.
     */
    @PUT("Vouchers/redeem/{type}")
    fun redeem(
        @Path("type")           type:        String,
        @Header("Expires-at")   expiresAt:   String,
        @Header("Signature")    signature:   String,
        @Header("access_token") accessToken: String,
        @Header("device_id")    deviceId:    String,
        @Body   request: JsonDataRequest
    ): Single<Response<BaseResponse>>

    @PUT("Vouchers/client_secret/{voucher_id}")
    fun getVoucherClientSecret(
        @Path("voucher_id")     voucherId:   String,
        @Header("Expires-at")   expiresAt:   String,
        @Header("Signature")    signature:   String,
        @Header("access_token") accessToken: String,
        @Header("device_id")    deviceId:    String,
        @Body   request: JsonDataRequest
    ): Single<Response<BaseResponse>>

    @PUT("Vouchers/verify_purchase/{voucher_id}")
    fun verifyPurchase(
        @Path("voucher_id")     voucherId:   String,
        @Header("Expires-at")   expiresAt:   String,
        @Header("Signature")    signature:   String,
        @Header("access_token") accessToken: String,
        @Header("device_id")    deviceId:    String,
        @Body   request: JsonDataRequest
    ): Single<Response<BaseResponse>>

    /**
     * Unlike the other PUT calls, markUsed takes no body; only the id path segment and the headers
     * identify the voucher.
     */
    @PUT("Vouchers/mark_used/{id}")
    fun markUsed(
        @Path("id")             id:          String,
        @Header("Expires-at")   expiresAt:   String,
        @Header("Signature")    signature:   String,
        @Header("access_token") accessToken: String,
        @Header("device_id")    deviceId:    String
    ): Single<Response<BaseResponse>>
}
