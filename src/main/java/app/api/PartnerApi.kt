/*
 * Declares partner lookups and two partner-related writes. Every method sends the four required
 * headers Expires-at, Signature, access_token and device_id. Reads add path segments and query
 * parameters, and the two writes PUT a JsonDataRequest body. Details, branches, coupons, offers
 * and gift cards all take the same business_id as a path segment, so one id value reaches each of
 * them.
 */
package app.api

import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.JsonDataRequest

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query
import gh.h_2
import rp.b0_2

interface PartnerApi {

    /**
     * Every query parameter is non-null, so search, filter, option and order are sent even when
     * empty (for example search= with no value). latitude and longitude are sent on every call as
     * their decimal text, so 51.5 goes out as lati=51.5. The query keys lati and long differ from
     * the Kotlin parameter names, so renaming the parameters does not change the wire.
     */
    @GET("Partner/{type}")
    fun getPartners(
            @Path("type") type: String,
            @Header("Expires-at") expires: String,
            @Header("Signature") signature: String,
            @Header("access_token") access_token: String,
            @Header("device_id") device_id: String,
            @Query("search") search: String,
            @Query("filter") filter: String,
            @Query("option") option: String,
            @Query("order") order: String,
            @Query("lati") latitude: Double,
            @Query("long") longitude: Double,
            @Query("limit") limit: Int,
            @Query("current_row") currentRow: Int
    ): h_2<b0_2<BaseResponse>>

    /**
     * view_all is a non-null Int, so it is sent on every call, including a value of zero.
     */
    @GET("Partner/name_list")
    fun getPartnerNameList(
            @Header("Expires-at") expires: String,
            @Header("Signature") signature: String,
            @Header("access_token") access_token: String,
            @Header("device_id") device_id: String,
            @Query("view_all") view_all: Int
    ): h_2<b0_2<BaseResponse>>

    /**
     * Takes the same search, filter and coordinates as getPartners but not option, order, limit or
     * current_row, so no paging values are sent.
     */
    @GET("Partner/map")
    fun getPartnerMap(
            @Header("Expires-at") expires: String,
            @Header("Signature") signature: String,
            @Header("access_token") access_token: String,
            @Header("device_id") device_id: String,
            @Query("search") search: String,
            @Query("filter") filter: String,
            @Query("lati") latitude: Double,
            @Query("long") longitude: Double
    ): h_2<b0_2<BaseResponse>>

    @PUT("Partner/favourite")
    fun addFavouritePartner(
            @Header("Expires-at") expires: String,
            @Header("Signature") signature: String,
            @Header("access_token") access_token: String,
            @Header("device_id") device_id: String,
            @Body request: JsonDataRequest
    ): h_2<b0_2<BaseResponse>>

    /**
     * The path has no variable segment, so whatever identifies the visit travels only in the
     * JsonDataRequest body.
     */
    @PUT("Partner/visit_coupon")
    fun recordCouponVisit(
            @Header("Expires-at") expires: String,
            @Header("Signature") signature: String,
            @Header("access_token") access_token: String,
            @Header("device_id") device_id: String,
            @Body request: JsonDataRequest
    ): h_2<b0_2<BaseResponse>>

    /**
     * Unlike getPartners, type goes in the query string here rather than the path, while
     * businessId fills the {business_id} segment.
     */
    @GET("Partner/details/{business_id}")
    fun getPartnerDetails(
            @Path("business_id") businessId: String,
            @Header("Expires-at") expires: String,
            @Header("Signature") signature: String,
            @Header("access_token") access_token: String,
            @Header("device_id") device_id: String,
            @Query("type") type: String,
            @Query("lati") latitude: Double,
            @Query("long") longitude: Double
    ): h_2<b0_2<BaseResponse>>

    @GET("Partner/branches/{business_id}")
    fun getPartnerBranches(
            @Path("business_id") businessId: String,
            @Header("Expires-at") expires: String,
            @Header("Signature") signature: String,
            @Header("access_token") access_token: String,
            @Header("device_id") device_id: String,
            @Query("lati") latitude: Double,
            @Query("long") longitude: Double
    ): h_2<b0_2<BaseResponse>>

    /**
     * getPartnerCoupons, getPartnerOffers and getPartnerGiftCards share one shape: a business_id
     * path segment plus the four headers, with no query or body.
     */
    @GET("Partner/coupons/{business_id}")
    fun getPartnerCoupons(
            @Path("business_id") businessId: String,
            @Header("Expires-at") expires: String,
            @Header("Signature") signature: String,
            @Header("access_token") access_token: String,
            @Header("device_id") device_id: String
    ): h_2<b0_2<BaseResponse>>

    /**
     * This is the only read in this interface with neither a path variable nor a query parameter,
     * so the headers are its only input.
     */
    @GET("Partner/reports")
    fun getPartnerReports(
            @Header("Expires-at") expires: String,
            @Header("Signature") signature: String,
            @Header("access_token") access_token: String,
            @Header("device_id") device_id: String
    ): h_2<b0_2<BaseResponse>>

    @GET("Partner/offers/{business_id}")
    fun getPartnerOffers(
            @Path("business_id") businessId: String,
            @Header("Expires-at") expires: String,
            @Header("Signature") signature: String,
            @Header("access_token") access_token: String,
            @Header("device_id") device_id: String
    ): h_2<b0_2<BaseResponse>>

    @GET("Partner/gift_cards/{business_id}")
    fun getPartnerGiftCards(
            @Path("business_id") businessId: String,
            @Header("Expires-at") expires: String,
            @Header("Signature") signature: String,
            @Header("access_token") access_token: String,
            @Header("device_id") device_id: String
    ): h_2<b0_2<BaseResponse>>
}
