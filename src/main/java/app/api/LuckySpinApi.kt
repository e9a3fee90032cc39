/*
 * Declares the lucky-spin HTTP calls for reading spin state, spinning and claiming a gift card.
 * Each method carries the same four required headers: Expires-at, Signature, access_token and
 * device_id. The two writes PUT a JsonDataRequest body, one to the LuckySpin path and one to its
 * giftCard subpath.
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

interface LuckySpinApi {

    @GET("LuckySpin")
    fun getLuckySpin(
            @Header("Expires-at") expires: String,
            @Header("Signature") signature: String,
            @Header("access_token") access_token: String,
            @Header("device_id") device_id: String
    ): h_2<b0_2<BaseResponse>>

    /**
     * Shares the LuckySpin path with getLuckySpin, so only the PUT verb and the body set the two
     * requests apart.
     */
    @PUT("LuckySpin")
    fun spin(
            @Header("Expires-at") expires: String,
            @Header("Signature") signature: String,
            @Header("access_token") access_token: String,
            @Header("device_id") device_id: String,
            @Body request: JsonDataRequest
    ): h_2<b0_2<BaseResponse>>

    @PUT("LuckySpin/giftCard")
    fun claimGiftCard(
            @Header("Expires-at") expires: String,
            @Header("Signature") signature: String,
            @Header("access_token") access_token: String,
            @Header("device_id") device_id: String,
            @Body request: JsonDataRequest
    ): h_2<b0_2<BaseResponse>>
}
