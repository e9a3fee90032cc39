/*
 * Declares survey calls for a paged list, the details of one survey, and submitting a survey. Each
 * call sends the four required headers. survey_id fills the path segment for details and
 * submission, and submission POSTs a JsonDataRequest body.
 */
package app.api

import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.JsonDataRequest

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import gh.h_2
import rp.b0_2

interface SurveyApi {

    @GET("Survey")
    fun getSurveys(
            @Header("Expires-at") expires: String,
            @Header("Signature") signature: String,
            @Header("access_token") access_token: String,
            @Header("device_id") device_id: String,
            @Query("current_row") currentRow: Int
    ): h_2<b0_2<BaseResponse>>

    @GET("Survey/details/{survey_id}")
    fun getSurveyDetails(
            @Path("survey_id") survey_id: String,
            @Header("Expires-at") expires: String,
            @Header("Signature") signature: String,
            @Header("access_token") access_token: String,
            @Header("device_id") device_id: String
    ): h_2<b0_2<BaseResponse>>

    /**
     * Submission uses POST to Survey/{survey_id}, which has no details segment, so it differs from
     * getSurveyDetails in both verb and path.
     */
    @POST("Survey/{survey_id}")
    fun submitSurvey(
            @Path("survey_id") survey_id: String,
            @Header("Expires-at") expires: String,
            @Header("Signature") signature: String,
            @Header("access_token") access_token: String,
            @Header("device_id") device_id: String,
            @Body request: JsonDataRequest
    ): h_2<b0_2<BaseResponse>>
}
