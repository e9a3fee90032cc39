/*
 * Declares one Retrofit PUT to the Coupon path that sends a JsonDataRequest body with
 * caller-supplied expiry, signature, access token and device id headers.
 */
package app.api

import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.JsonDataRequest
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.PUT
import gh.h_2
import rp.b0_2

interface CouponApi {

    @PUT("Coupon")
    fun redeemCoupon(
        @Header("Expires-at") expiresAt: String,
        @Header("Signature")  signature: String,
        @Header("access_token") accessToken: String,
        @Header("device_id")  deviceId:    String,
        @Body   request: JsonDataRequest
    ): h_2<b0_2<BaseResponse>>
}
