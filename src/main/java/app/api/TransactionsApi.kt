/*
 * Declares transaction-history reads across several resource roots (Transactions, Vouchers,
 * InstantGiftCards, GiftCards and GiftVouchers) plus two writes: convert_premium by POST and
 * balloon_point by PUT, each with a JsonDataRequest body. Every method sends the four required
 * headers. Every list read takes a non-null current_row Int, so a paging value goes out on each
 * call. String filters such as search, from and to are non-null, so they are sent even when empty.
 */
package app.api

import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.JsonDataRequest

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import gh.h_2
import rp.b0_2

interface TransactionsApi {

    /**
     * This has the widest query in the interface. type, account, business_id, search, from and to
     * are each non-null Strings. A request with every filter empty still carries them as
     * type=&account=&business_id=&search=&from=&to=, so the server sees empty values rather than
     * missing ones.
     */
    @GET("Transactions")
    fun getTransactions(
            @Header("Expires-at") expires: String,
            @Header("Signature") signature: String,
            @Header("access_token") access_token: String,
            @Header("device_id") device_id: String,
            @Query("type") type: String,
            @Query("account") account: String,
            @Query("business_id") business_id: String,
            @Query("search") search: String,
            @Query("from") from: String,
            @Query("to") to: String,
            @Query("current_row") currentRow: Int
    ): h_2<b0_2<BaseResponse>>

    /**
     * Takes the same filters as getTransactions minus type and account, on the
     * Transactions/pending path.
     */
    @GET("Transactions/pending")
    fun getPendingTransactions(
            @Header("Expires-at") expires: String,
            @Header("Signature") signature: String,
            @Header("access_token") access_token: String,
            @Header("device_id") device_id: String,
            @Query("business_id") business_id: String,
            @Query("search") search: String,
            @Query("from") from: String,
            @Query("to") to: String,
            @Query("current_row") currentRow: Int
    ): h_2<b0_2<BaseResponse>>

    /**
     * used is an Int rather than a Boolean, so callers pass a number. The same used, search and
     * current_row trio also appears on the instant gift card, gift card and gift voucher
     * transaction calls.
     */
    @GET("Vouchers/transactions")
    fun getVoucherTransactions(
            @Header("Expires-at") expires: String,
            @Header("Signature") signature: String,
            @Header("access_token") access_token: String,
            @Header("device_id") device_id: String,
            @Query("used") used: Int,
            @Query("search") search: String,
            @Query("current_row") currentRow: Int
    ): h_2<b0_2<BaseResponse>>

    /**
     * The history call takes only current_row, without the used or search parameters that
     * InstantGiftCards/transactions takes.
     */
    @GET("InstantGiftCards/transactions_history")
    fun getInstantGiftCardHistory(
            @Header("Expires-at") expires: String,
            @Header("Signature") signature: String,
            @Header("access_token") access_token: String,
            @Header("device_id") device_id: String,
            @Query("current_row") currentRow: Int
    ): h_2<b0_2<BaseResponse>>

    @GET("InstantGiftCards/transactions")
    fun getInstantGiftCardTransactions(
            @Header("Expires-at") expires: String,
            @Header("Signature") signature: String,
            @Header("access_token") access_token: String,
            @Header("device_id") device_id: String,
            @Query("used") used: Int,
            @Query("search") search: String,
            @Query("current_row") currentRow: Int
    ): h_2<b0_2<BaseResponse>>

    @GET("GiftCards/transactions")
    fun getGiftCardTransactions(
            @Header("Expires-at") expires: String,
            @Header("Signature") signature: String,
            @Header("access_token") access_token: String,
            @Header("device_id") device_id: String,
            @Query("used") used: Int,
            @Query("search") search: String,
            @Query("current_row") currentRow: Int
    ): h_2<b0_2<BaseResponse>>

    /**
     * type fills the {type} path segment, so each type value addresses a different URL under
     * GiftVouchers/transactions. used, search and current_row go in the query.
     */
    @GET("GiftVouchers/transactions/{type}")
    fun getGiftVoucherTransactions(
            @Path("type") type: String,
            @Header("Expires-at") expires: String,
            @Header("Signature") signature: String,
            @Header("access_token") access_token: String,
            @Header("device_id") device_id: String,
            @Query("used") used: Int,
            @Query("search") search: String,
            @Query("current_row") currentRow: Int
    ): h_2<b0_2<BaseResponse>>

    /**
     * This write uses POST, while redeemBalloonPoints uses PUT; both send a JsonDataRequest body
     * and no query.
     */
    @POST("Transactions/convert_premium")
    fun convertToPremium(
            @Header("Expires-at") expires: String,
            @Header("Signature") signature: String,
            @Header("access_token") access_token: String,
            @Header("device_id") device_id: String,
            @Body request: JsonDataRequest
    ): h_2<b0_2<BaseResponse>>

    @PUT("Transactions/balloon_point")
    fun redeemBalloonPoints(
            @Header("Expires-at") expires: String,
            @Header("Signature") signature: String,
            @Header("access_token") access_token: String,
            @Header("device_id") device_id: String,
            @Body request: JsonDataRequest
    ): h_2<b0_2<BaseResponse>>
}
