/*
 * Declares Retrofit endpoints for gift vouchers. A paged GET lists them, filtered by a type path
 * segment and a search string. Two PUTs, one verifying a purchase and one marking a transaction
 * used, are keyed only by a path id and have no body. A redeem PUT sends a JsonDataRequest body.
 * All four carry the caller-supplied expiry, signature, access token and device id headers.
 */
package app.api

import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.JsonDataRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import gh.h_2
import rp.b0_2

interface GiftVoucherApi {

    /**
     * search and current_row are non-null, so both are always sent as query parameters. An empty
     * search still adds "search=" to the URL.
     */
    @GET("GiftVouchers/{type}")
    fun listVouchers(
        @Path("type")         type:        String,
        @Header("Expires-at")   expiresAt:   String,
        @Header("Signature")    signature:   String,
        @Header("access_token") accessToken: String,
        @Header("device_id")    deviceId:    String,
        @Query("search")        search:      String,
        @Query("current_row")   currentRow:  Int
    ): h_2<b0_2<BaseResponse>>

    @PUT("GiftVouchers/verify_purchase/{voucher_id}")
    fun verifyVoucherPurchase(
        @Path("voucher_id")   voucherId:   String,
        @Header("Expires-at")   expiresAt:   String,
        @Header("Signature")    signature:   String,
        @Header("access_token") accessToken: String,
        @Header("device_id")    deviceId:    String
    ): h_2<b0_2<BaseResponse>>

    @PUT("GiftVouchers/redeem")
    fun redeemVoucher(
        @Header("Expires-at")   expiresAt:   String,
        @Header("Signature")    signature:   String,
        @Header("access_token") accessToken: String,
        @Header("device_id")    deviceId:    String,
        @Body   request: JsonDataRequest
    ): h_2<b0_2<BaseResponse>>

    /**
     * Only the transaction id in the path identifies what is marked; no body is sent.
     */
    @PUT("GiftVouchers/mark_used/{transaction_id}")
    fun markVoucherUsed(
        @Path("transaction_id") transactionId: String,
        @Header("Expires-at")   expiresAt:       String,
        @Header("Signature")    signature:       String,
        @Header("access_token") accessToken:     String,
        @Header("device_id")    deviceId:        String
    ): h_2<b0_2<BaseResponse>>
}
