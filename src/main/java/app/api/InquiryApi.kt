/*
 * Declares Retrofit endpoints for support inquiries: updating an inquiry's status, paged FAQ
 * search, paged listing by a status path segment, reading details and replies, and creating or
 * replying with multipart uploads. Every method sends the caller-supplied expiry, signature,
 * access token and device id headers. The two multipart calls carry their JSON as a RequestBody
 * part named json_data, not as a JsonDataRequest body, so the caller must build that part itself.
 */
package app.api

import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.JsonDataRequest
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import gh.h_2
import rp.b0_2

interface InquiryApi {

    @PUT("Inquiry/status/{inquiry_id}")
    fun updateInquiryStatus(
        @Path("inquiry_id")   inquiryId:  String,
        @Header("Expires-at")   expiresAt:   String,
        @Header("Signature")    signature:   String,
        @Header("access_token") accessToken: String,
        @Header("device_id")    deviceId:    String,
        @Body   request: JsonDataRequest
    ): h_2<b0_2<BaseResponse>>

    @GET("Inquiry/faqs")
    fun getFaqs(
        @Header("Expires-at")   expiresAt:   String,
        @Header("Signature")    signature:   String,
        @Header("access_token") accessToken: String,
        @Header("device_id")    deviceId:    String,
        @Query("search")        search:      String,
        @Query("current_row")   currentRow:  Int
    ): h_2<b0_2<BaseResponse>>

    /**
     * status is a path segment rather than a query parameter, so each value requests its own URL;
     * for example, status "x" requests Inquiry/x.
     */
    @GET("Inquiry/{status}")
    fun getInquiriesByStatus(
        @Path("status")       status:     String,
        @Header("Expires-at")   expiresAt:  String,
        @Header("Signature")    signature:  String,
        @Header("access_token") accessToken: String,
        @Header("device_id")    deviceId:   String,
        @Query("current_row")   currentRow: Int
    ): h_2<b0_2<BaseResponse>>

    @GET("Inquiry/details/{inquiry_id}")
    fun getInquiryDetails(
        @Path("inquiry_id")   inquiryId:  String,
        @Header("Expires-at")   expiresAt:  String,
        @Header("Signature")    signature:  String,
        @Header("access_token") accessToken: String,
        @Header("device_id")    deviceId:   String
    ): h_2<b0_2<BaseResponse>>

    @GET("Inquiry/reply/{inquiry_id}")
    fun getInquiryReply(
        @Path("inquiry_id")   inquiryId:  String,
        @Header("Expires-at")   expiresAt:  String,
        @Header("Signature")    signature:  String,
        @Header("access_token") accessToken: String,
        @Header("device_id")    deviceId:   String
    ): h_2<b0_2<BaseResponse>>

    @Multipart
    @POST("Inquiry")
    fun createInquiry(
        @Part       file:     MultipartBody.Part?,
        @Part("json_data") jsonData: RequestBody,
        @Header("Expires-at")   expiresAt:   String,
        @Header("Signature")    signature:   String,
        @Header("access_token") accessToken: String,
        @Header("device_id")    deviceId:    String
    ): h_2<b0_2<BaseResponse>>

    /**
     * Uses the same multipart layout as createInquiry, with the inquiry id also placed in the
     * path.
     */
    @Multipart
    @POST("Inquiry/reply/{inquiry_id}")
    fun replyToInquiry(
        @Path("inquiry_id")   inquiryId:  String,
        @Part       file:     MultipartBody.Part?,
        @Part("json_data") jsonData: RequestBody,
        @Header("Expires-at")   expiresAt:   String,
        @Header("Signature")    signature:   String,
        @Header("access_token") accessToken: String,
        @Header("device_id")    deviceId:    String
    ): h_2<b0_2<BaseResponse>>
}
