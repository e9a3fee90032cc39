/*
 * Declares a single call that creates a reminder by PUT to the Reminder path, with a
 * JsonDataRequest body as its only input beyond the four required headers.
 */
package app.api

import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.JsonDataRequest

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.PUT
import gh.h_2
import rp.b0_2

interface ReminderApi {

    @PUT("Reminder")
    fun createReminder(
            @Header("Expires-at") expires: String,
            @Header("Signature") signature: String,
            @Header("access_token") access_token: String,
            @Header("device_id") device_id: String,
            @Body request: JsonDataRequest
    ): h_2<b0_2<BaseResponse>>
}
