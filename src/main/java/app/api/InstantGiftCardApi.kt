/*
 * Declares Retrofit endpoints for instant gift cards: a filtered, paged GET listing, a details GET
 * by card id, and PUTs to request a payment token, verify a purchase, set a favourite and mark a
 * transaction used. Every method carries the caller-supplied expiry, signature, access token and
 * device id headers. The token, verify and favourite calls also send a JsonDataRequest body.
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

interface InstantGiftCardApi {

    /**
     * All five query values are non-null, so each one is always sent, even when empty; for
     * example, search "" still adds "search=". Category, option and order are passed through as
     * given, and the server applies them.
     */
    @GET("InstantGiftCards")
    fun listInstantCards(
        @Header("Expires-at")   expiresAt:   String,
        @Header("Signature")    signature:   String,
        @Header("access_token") accessToken: String,
        @Header("device_id")    deviceId:    String,
        @Query("search")        search:      String,
        @Query("category")      category:    String,
        @Query("option")        option:      String,
        @Query("order")         order:       String,
        @Query("current_row")   currentRow:  Int
    ): h_2<b0_2<BaseResponse>>

    @GET("InstantGiftCards/details/{gift_card_id}")
    fun getInstantCardDetails(
        @Path("gift_card_id")   giftCardId: String,
        @Header("Expires-at")   expiresAt:  String,
        @Header("Signature")    signature:  String,
        @Header("access_token") accessToken: String,
        @Header("device_id")    deviceId:   String
    ): h_2<b0_2<BaseResponse>>

    /**
     * The card id goes in the path and the remaining data in the body.
     */
    @PUT("InstantGiftCards/payment_token/{gift_card_id}")
    fun requestPaymentToken(
        @Path("gift_card_id") giftCardId: String,
        @Header("Expires-at")   expiresAt:   String,
        @Header("Signature")    signature:   String,
        @Header("access_token") accessToken: String,
        @Header("device_id")    deviceId:    String,
        @Body   request: JsonDataRequest
    ): h_2<b0_2<BaseResponse>>

    @PUT("InstantGiftCards/verify_purchase")
    fun verifyInstantCardPurchase(
        @Header("Expires-at")   expiresAt:   String,
        @Header("Signature")    signature:   String,
        @Header("access_token") accessToken: String,
        @Header("device_id")    deviceId:    String,
        @Body   request: JsonDataRequest
    ): h_2<b0_2<BaseResponse>>

    @PUT("InstantGiftCards/favourite")
    fun favouriteInstantCard(
        @Header("Expires-at")   expiresAt:   String,
        @Header("Signature")    signature:   String,
        @Header("access_token") accessToken: String,
        @Header("device_id")    deviceId:    String,
        @Body   request: JsonDataRequest
    ): h_2<b0_2<BaseResponse>>

    /**
     * No body is sent; the transaction id in the path is the only identifier.
     */
    @PUT("InstantGiftCards/mark_used/{transaction_id}")
    fun markInstantCardUsed(
        @Path("transaction_id") transactionId: String,
        @Header("Expires-at")   expiresAt:       String,
        @Header("Signature")    signature:       String,
        @Header("access_token") accessToken:     String,
        @Header("device_id")    deviceId:        String
    ): h_2<b0_2<BaseResponse>>
}
