/*
 * Declares the Retrofit authentication endpoints: login, sign-up, phone verification and update,
 * two-step verification, password change, forgotten and reset passwords, and logout. Every call
 * except logout sends a JsonDataRequest body. All of them carry the Expires-at and Signature
 * headers. Only changePassword and logout also send access_token and device_id, so the others go
 * out with just the expiry and signature.
 */
package app.api

import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.JsonDataRequest
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import gh.h_2
import rp.b0_2

interface AuthApi {

    @POST("Auth/login")
    fun login(
        @Header("Expires-at") expiresAt: String,
        @Header("Signature")  signature: String,
        @Body   request: JsonDataRequest
    ): h_2<b0_2<BaseResponse>>

    @POST("Auth/sign_up")
    fun signUp(
        @Header("Expires-at") expiresAt: String,
        @Header("Signature")  signature: String,
        @Body   request: JsonDataRequest
    ): h_2<b0_2<BaseResponse>>

    @PUT("Auth/verify_phone_number")
    fun verifyPhoneNumber(
        @Header("Expires-at") expiresAt: String,
        @Header("Signature")  signature: String,
        @Body   request: JsonDataRequest
    ): h_2<b0_2<BaseResponse>>

    /**
     * Uses POST, while the other phone and password calls here use PUT.
     */
    @POST("Auth/phone_number")
    fun updatePhoneNumber(
        @Header("Expires-at") expiresAt: String,
        @Header("Signature")  signature: String,
        @Body   request: JsonDataRequest
    ): h_2<b0_2<BaseResponse>>

    @PUT("Auth/two_step_verify")
    fun verifyTwoStep(
        @Header("Expires-at") expiresAt: String,
        @Header("Signature")  signature: String,
        @Body   request: JsonDataRequest
    ): h_2<b0_2<BaseResponse>>

    @PUT("Auth/change_password")
    fun changePassword(
        @Header("Expires-at")  expiresAt:   String,
        @Header("Signature")   signature:   String,
        @Header("access_token") accessToken: String,
        @Header("device_id")   deviceId:     String,
        @Body  request: JsonDataRequest
    ): h_2<b0_2<BaseResponse>>

    /**
     * The type argument fills the {type} segment, so each value selects a different URL. Retrofit
     * URL-encodes it by default.
     */
    @PUT("Auth/forget_password/{type}")
    fun forgetPassword(
        @Path("type")          type:      String,
        @Header("Expires-at") expiresAt:  String,
        @Header("Signature")  signature:  String,
        @Body  request: JsonDataRequest
    ): h_2<b0_2<BaseResponse>>

    @PUT("Auth/reset_password")
    fun resetPassword(
        @Header("Expires-at") expiresAt: String,
        @Header("Signature")  signature: String,
        @Body  request: JsonDataRequest
    ): h_2<b0_2<BaseResponse>>

    /**
     * Logout is a PUT with no body, so only the four headers are sent.
     */
    @PUT("Auth/logout")
    fun logout(
        @Header("Expires-at")    expiresAt:   String,
        @Header("Signature")     signature:   String,
        @Header("access_token")  accessToken: String,
        @Header("device_id")     deviceId:    String
    ): h_2<b0_2<BaseResponse>>
}
