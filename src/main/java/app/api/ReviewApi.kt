/*
 * Declares review calls for submitting a review with an optional image, reading reviews for a
 * business branch, and deleting a review by its id. All three send the four required headers.
 * Submission posts multipart parts instead of a JSON body.
 */
package app.api

import com.obroren.daali.jsonPojo.base.BaseResponse

import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import gh.h_2
import rp.b0_2

interface ReviewApi {

    /**
     * The JSON payload travels as a multipart part named json_data, which the caller builds as a
     * RequestBody, alongside the image part. A null image adds no part, while both path values are
     * required.
     */
    @Multipart
    @POST("Review/{business_id}/{branch_id}")
    fun submitReview(
            @Path("business_id") business_id: String,
            @Path("branch_id") branch_id: String,
            @Part image: MultipartBody.Part?,
            @Part("json_data") request: RequestBody,
            @Header("Expires-at") expires: String,
            @Header("Signature") signature: String,
            @Header("access_token") access_token: String,
            @Header("device_id") device_id: String
    ): h_2<b0_2<BaseResponse>>

    /**
     * rating is nullable, and Retrofit omits a query parameter whose value is null, so passing
     * null sends no rating parameter at all.
     */
    @GET("Review/{business_id}/{branch_id}")
    fun getReview(
            @Path("business_id") business_id: String,
            @Path("branch_id") branch_id: String,
            @Header("Expires-at") expires: String,
            @Header("Signature") signature: String,
            @Header("access_token") access_token: String,
            @Header("device_id") device_id: String,
            @Query("rating") rating: Float?
    ): h_2<b0_2<BaseResponse>>

    @DELETE("Review/{review_id}")
    fun deleteReview(
            @Path("review_id") review_id: String,
            @Header("Expires-at") expires: String,
            @Header("Signature") signature: String,
            @Header("access_token") access_token: String,
            @Header("device_id") device_id: String
    ): h_2<b0_2<BaseResponse>>
}
