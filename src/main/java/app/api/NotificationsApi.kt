/*
 * Declares notification calls for a paged list, reading and updating settings, and marking items
 * read. All four methods send the same four required headers. The two writes PUT a JsonDataRequest
 * body, while the reads pass data only through the path and query.
 */
package app.api

import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.JsonDataRequest

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Query
import gh.h_2
import rp.b0_2

interface NotificationsApi {

    /**
     * current_row is a non-null Int, so it is added to every request, including when its value is
     * zero.
     */
    @GET("Notifications")
    fun getNotifications(
            @Header("Expires-at") expires: String,
            @Header("Signature") signature: String,
            @Header("access_token") access_token: String,
            @Header("device_id") device_id: String,
            @Query("current_row") currentRow: Int
    ): h_2<b0_2<BaseResponse>>

    @GET("Notifications/setting")
    fun getNotificationSetting(
            @Header("Expires-at") expires: String,
            @Header("Signature") signature: String,
            @Header("access_token") access_token: String,
            @Header("device_id") device_id: String
    ): h_2<b0_2<BaseResponse>>

    /**
     * Uses the same Notifications/setting path as getNotificationSetting, so the PUT verb and the
     * body are what make this an update rather than a read.
     */
    @PUT("Notifications/setting")
    fun updateNotificationSetting(
            @Header("Expires-at") expires: String,
            @Header("Signature") signature: String,
            @Header("access_token") access_token: String,
            @Header("device_id") device_id: String,
            @Body request: JsonDataRequest
    ): h_2<b0_2<BaseResponse>>

    @PUT("Notifications/mark_read")
    fun markNotificationsRead(
            @Header("Expires-at") expires: String,
            @Header("Signature") signature: String,
            @Header("access_token") access_token: String,
            @Header("device_id") device_id: String,
            @Body request: JsonDataRequest
    ): h_2<b0_2<BaseResponse>>
}
