package app.api

import com.obroren.daali.jsonPojo.base.BaseResponse

import io.reactivex.rxjava3.core.Single
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

interface ReferApi {

    /**
     * refer_info is a non-null Int and is always sent as a query parameter.
     */
    @GET("Refer")
    fun getReferInfo(
            @Header("Expires-at") expires: String,
            @Header("Signature") signature: String,
            @Header("access_token") access_token: String,
            @Header("device_id") device_id: String,
            @Query("refer_info") referInfo: Int
    ): Single<Response<BaseResponse>>

    @PUT("Refer/claim/{refer_user_id}")
    fun claimReferral(
            @Path("refer_user_id") referUserId: String,
            @Header("Expires-at") expires: String,
            @Header("Signature") signature: String,
            @Header("access_token") access_token: String,
            @Header("device_id") device_id: String
    ): Single<Response<BaseResponse>>

    @GET("Refer/status")
    fun getReferralStatus(
            @Header("Expires-at") expires: String,
            @Header("Signature") signature: String,
            @Header("access_token") access_token: String,
            @Header("device_id") device_id: String
    ): Single<Response<BaseResponse>>

    /**
     * type and current_row are both always sent. An empty type goes out as an empty value.
     */
    @GET("Refer/friends")
    fun getReferralFriends(
            @Header("Expires-at") expires: String,
            @Header("Signature") signature: String,
            @Header("access_token") access_token: String,
            @Header("device_id") device_id: String,
            @Query("type") type: String,
            @Query("current_row") currentRow: Int
    ): Single<Response<BaseResponse>>
}
