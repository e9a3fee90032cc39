/*
 * Declares three Retrofit PUT endpoints for gift cards. Two of them, fetching a client secret and
 * verifying a purchase, are keyed by a card id in the path, and the third redeems by a type path
 * segment. Each sends a JsonDataRequest body and the four caller-supplied headers: expiry,
 * signature, access token and device id.
 */
package app.api

import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.JsonDataRequest
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Path
import gh.h_2
import rp.b0_2

interface GiftCardApi {

    @PUT("GiftCards/client_secret/{gift_card_id}")
    fun getGiftCardClientSecret(
        @Path("gift_card_id") giftCardId: String,
        @Header("Expires-at")   expiresAt:   String,
        @Header("Signature")    signature:   String,
        @Header("access_token") accessToken: String,
        @Header("device_id")    deviceId:    String,
        @Body   request: JsonDataRequest
    ): h_2<b0_2<BaseResponse>>

    /**
     * giftCardId is substituted into {gift_card_id}. An id containing a slash is URL-encoded
     * rather than adding a path level.
     */
    @PUT("GiftCards/verify_purchase/{gift_card_id}")
    fun verifyGiftCardPurchase(
        @Path("gift_card_id") giftCardId: String,
        @Header("Expires-at")   expiresAt:   String,
        @Header("Signature")    signature:   String,
        @Header("access_token") accessToken: String,
        @Header("device_id")    deviceId:    String,
        @Body   request: JsonDataRequest
    ): h_2<b0_2<BaseResponse>>

    /**
     * The type segment replaces the card id used by the two calls above, so this URL names no
     * card.
     */
    @PUT("GiftCards/redeem/{type}")
    fun redeemGiftCard(
        @Path("type")           type:        String,
        @Header("Expires-at")   expiresAt:   String,
        @Header("Signature")    signature:   String,
        @Header("access_token") accessToken: String,
        @Header("device_id")    deviceId:    String,
        @Body   request: JsonDataRequest
    ): h_2<b0_2<BaseResponse>>
}
