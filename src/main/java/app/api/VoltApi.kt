/*
 * Declares calls to a payment service for authenticating, creating a payment and listing banks.
 * authenticateVolt sends only a body. The other two take an Authorization header value that
 * Retrofit sends exactly as given, so any scheme prefix must already be part of the string.
 */
package app.api

import com.obroren.daali.jsonPojo.volt.VoltAuthRequest
import com.obroren.daali.jsonPojo.volt.VoltAuthResponse
import com.obroren.daali.jsonPojo.volt.VoltBanksResponse
import com.obroren.daali.jsonPojo.volt.VoltPaymentRequest
import com.obroren.daali.jsonPojo.volt.VoltPaymentResponse

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query
import gh.h_2
import rp.b0_2

interface VoltApi {

    @POST("oauth")
    fun authenticateVolt(
            @Body request: VoltAuthRequest
    ): h_2<b0_2<VoltAuthResponse>>

    @POST("payments")
    fun createVoltPayment(
            @Header("Authorization") token: String,
            @Body request: VoltPaymentRequest
    ): h_2<b0_2<VoltPaymentResponse>>

    /**
     * page and limit are non-null Ints, so both go in the query on every call, and the response is
     * a bare list rather than a wrapper object.
     */
    @GET("banks")
    fun getVoltBanks(
        @Header("Authorization") token: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int
    ): h_2<b0_2<List<VoltBanksResponse>>>
}
