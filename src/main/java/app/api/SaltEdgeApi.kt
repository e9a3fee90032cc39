/*
 * Declares calls to a separate provider service for listing providers and for creating or
 * reconnecting lead sessions. Every method sends only the Expires-at and Signature headers, with
 * no access_token or device_id. Results use the service's own response types rather than
 * BaseResponse.
 */
package app.api

import com.obroren.daali.jsonPojo.base.BaseResponseList
import com.obroren.daali.jsonPojo.saltEdge.BaseRequest
import com.obroren.daali.jsonPojo.saltEdge.ConnectionError
import com.obroren.daali.jsonPojo.saltEdge.LeadSession
import com.obroren.daali.jsonPojo.saltEdge.Providers
import com.obroren.daali.jsonPojo.saltEdge.SEBaseResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import gh.h_2
import rp.b0_2

interface SaltEdgeApi {

    /**
     * getProviders and getProvidersByCountry hit the same providers path. The only difference is
     * from_id, which is non-null here and so sent on every call, even when empty.
     */
    @GET("providers")
    fun getProviders(
            @Header("Expires-at") expires: String,
            @Header("Signature") signature: String,
            @Query("mode") mode: String,
            @Query("per_page") per_page: Int,
            @Query("country_code") country_code: String,
            @Query("from_id") from_id: String
    ): h_2<b0_2<BaseResponseList<Providers>>>

    @GET("providers")
    fun getProvidersByCountry(
            @Header("Expires-at") expires: String,
            @Header("Signature") signature: String,
            @Query("mode") mode: String,
            @Query("per_page") per_page: Int,
            @Query("country_code") country_code: String
    ): h_2<b0_2<BaseResponseList<Providers>>>

    /**
     * createLeadSession and reconnectLeadSession take the same BaseRequest body and return the
     * same SEBaseResponse, typed with LeadSession and ConnectionError.
     */
    @POST("lead_sessions/create")
    fun createLeadSession(
            @Header("Expires-at") expires: String,
            @Header("Signature") signature: String,
            @Body request: BaseRequest
    ): h_2<b0_2<SEBaseResponse<LeadSession, ConnectionError>>>

    @POST("lead_sessions/reconnect")
    fun reconnectLeadSession(
            @Header("Expires-at") expires: String,
            @Header("Signature") signature: String,
            @Body request: BaseRequest
    ): h_2<b0_2<SEBaseResponse<LeadSession, ConnectionError>>>
}
