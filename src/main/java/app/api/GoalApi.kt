/*
 * Declares Retrofit endpoints for goals on one resource path: PUT creates a goal from a
 * JsonDataRequest body, GET lists goals and DELETE removes one by id. All three carry the
 * caller-supplied expiry, signature, access token and device id headers.
 */
package app.api

import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.JsonDataRequest
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Path
import gh.h_2
import rp.b0_2

interface GoalApi {

    @PUT("Goal")
    fun createGoal(
        @Header("Expires-at") expiresAt: String,
        @Header("Signature")  signature: String,
        @Header("access_token") accessToken: String,
        @Header("device_id")  deviceId:    String,
        @Body   request: JsonDataRequest
    ): h_2<b0_2<BaseResponse>>

    @GET("Goal")
    fun getGoals(
        @Header("Expires-at") expiresAt: String,
        @Header("Signature")  signature: String,
        @Header("access_token") accessToken: String,
        @Header("device_id")  deviceId:    String
    ): h_2<b0_2<BaseResponse>>

    /**
     * The goal id fills {goal_id}, and the DELETE carries no body, only the headers.
     */
    @DELETE("Goal/{goal_id}")
    fun deleteGoal(
        @Path("goal_id") goalId: String,
        @Header("Expires-at") expiresAt: String,
        @Header("Signature")  signature: String,
        @Header("access_token") accessToken: String,
        @Header("device_id")  deviceId:    String
    ): h_2<b0_2<BaseResponse>>
}
