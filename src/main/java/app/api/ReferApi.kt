/*
 * Declares referral calls for referral info, claiming a referral by user id, referral status and a
 * paged friends list. All four send the same four required headers and no body. The PUT claim
 * carries its only argument in the path.
 */
package app.api

import com.obroren.daali.jsonPojo.base.BaseResponse

import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import gh.h_2
import rp.b0_2

interface ReferApi {

    /**
     * refer_info is a non-null Int, so it appears in the query string on every call.
     */
    @GET("Refer")
    fun getReferInfo(
            @Header("Expires-at") expires: String,
            @Header("Signature") signature: String,
            @Header("access_token") access_token: String,
            @Header("device_id") device_id: String,
            @Query("refer_info") referInfo: Int
    ): h_2<b0_2<BaseResponse>>

    @PUT("Refer/claim/{refer_user_id}")
    fun claimReferral(
            @Path("refer_user_id") referUserId: String,
            @Header("Expires-at") expires: String,
            @Header("Signature") signature: String,
            @Header("access_token") access_token: String,
            @Header("device_id") device_id: String
    ): h_2<b0_2<BaseResponse>>

    @GET("Refer/status")
    fun getReferralStatus(
            @Header("Expires-at") expires: String,
            @Header("Signature") signature: String,
            @Header("access_token") access_token: String,
            @Header("device_id") device_id: String
    ): h_2<b0_2<BaseResponse>>

    /**
     * type and current_row are both non-null and sent on every call, so an empty type goes out as
     * type= rather than being dropped.
     */
    @GET("Refer/friends")
    fun getReferralFriends(
            @Header("Expires-at") expires: String,
            @Header("Signature") signature: String,
            @Header("access_token") access_token: String,
            @Header("device_id") device_id: String,
            @Query("type") type: String,
            @Query("current_row") currentRow: Int
    ): h_2<b0_2<BaseResponse>>
}
