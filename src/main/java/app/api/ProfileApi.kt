/*
 * Declares the profile calls for reading and editing the profile, uploading an image, listing and
 * removing devices, verification steps, contact changes, deletion and reward info. Every method
 * sends the Expires-at, Signature, access_token and device_id headers. Most writes PUT a
 * JsonDataRequest body. The exceptions are verifyEmail, which PUTs with no body,
 * uploadProfileImage, which posts multipart, and removeDevice, which uses DELETE.
 */
package app.api

import com.obroren.daali.jsonPojo.base.BaseResponse
import com.obroren.daali.jsonPojo.base.JsonDataRequest

import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import gh.h_2
import rp.b0_2

interface ProfileApi {

    @GET("Profile")
    fun getProfile(
            @Header("Expires-at") expires: String,
            @Header("Signature") signature: String,
            @Header("access_token") access_token: String,
            @Header("device_id") device_id: String
    ): h_2<b0_2<BaseResponse>>

    /**
     * Shares the Profile path with getProfile, so the PUT verb and the body are what make this an
     * update.
     */
    @PUT("Profile")
    fun updateProfile(
            @Header("Expires-at") expires: String,
            @Header("Signature") signature: String,
            @Header("access_token") access_token: String,
            @Header("device_id") device_id: String,
            @Body request: JsonDataRequest
    ): h_2<b0_2<BaseResponse>>

    @GET("Profile/setting_info")
    fun getProfileSettingInfo(
            @Header("Expires-at") expires: String,
            @Header("Signature") signature: String,
            @Header("access_token") access_token: String,
            @Header("device_id") device_id: String
    ): h_2<b0_2<BaseResponse>>

    @Multipart
    @POST("Profile/image")
    fun uploadProfileImage(
            @Part image: MultipartBody.Part?,
            @Header("Expires-at") expires: String,
            @Header("Signature") signature: String,
            @Header("access_token") access_token: String,
            @Header("device_id") device_id: String
    ): h_2<b0_2<BaseResponse>>

    @GET("Profile/devices")
    fun getDevices(
            @Header("Expires-at") expires: String,
            @Header("Signature") signature: String,
            @Header("access_token") access_token: String,
            @Header("device_id") device_id: String
    ): h_2<b0_2<BaseResponse>>

    /**
     * The {device_id} path segment is filled from id, while the device_id header is filled from
     * device_id. These two separate arguments share a name on the wire, so swapping them changes
     * which value selects the device in the URL.
     */
    @DELETE("Profile/devices/{device_id}")
    fun removeDevice(
            @Path("device_id") id: String,
            @Header("Expires-at") expires: String,
            @Header("Signature") signature: String,
            @Header("access_token") access_token: String,
            @Header("device_id") device_id: String
    ): h_2<b0_2<BaseResponse>>

    /**
     * Unlike the other PUT calls here, this one sends no body, so the four headers are its only
     * input.
     */
    @PUT("Profile/verify_email")
    fun verifyEmail(
            @Header("Expires-at") expires: String,
            @Header("Signature") signature: String,
            @Header("access_token") access_token: String,
            @Header("device_id") device_id: String
    ): h_2<b0_2<BaseResponse>>

    /**
     * verifyChangedEmail, verifyUser and verifyChangedPhone share one shape: each PUTs to its own
     * path with a JsonDataRequest body that the caller builds.
     */
    @PUT("Profile/verify_changed_email")
    fun verifyChangedEmail(
            @Header("Expires-at") expires: String,
            @Header("Signature") signature: String,
            @Header("access_token") access_token: String,
            @Header("device_id") device_id: String,
            @Body request: JsonDataRequest
    ): h_2<b0_2<BaseResponse>>

    @PUT("Profile/verify_user")
    fun verifyUser(
            @Header("Expires-at") expires: String,
            @Header("Signature") signature: String,
            @Header("access_token") access_token: String,
            @Header("device_id") device_id: String,
            @Body request: JsonDataRequest
    ): h_2<b0_2<BaseResponse>>

    @PUT("Profile/verify_changed_phone")
    fun verifyChangedPhone(
            @Header("Expires-at") expires: String,
            @Header("Signature") signature: String,
            @Header("access_token") access_token: String,
            @Header("device_id") device_id: String,
            @Body request: JsonDataRequest
    ): h_2<b0_2<BaseResponse>>

    /**
     * Deletion uses PUT to Profile/delete with a JsonDataRequest body rather than the DELETE verb
     * that removeDevice uses.
     */
    @PUT("Profile/delete")
    fun deleteProfile(
            @Header("Expires-at") expires: String,
            @Header("Signature") signature: String,
            @Header("access_token") access_token: String,
            @Header("device_id") device_id: String,
            @Body request: JsonDataRequest
    ): h_2<b0_2<BaseResponse>>

    @PUT("Profile/social_media_action")
    fun postSocialMediaAction(
            @Header("Expires-at") expires: String,
            @Header("Signature") signature: String,
            @Header("access_token") access_token: String,
            @Header("device_id") device_id: String,
            @Body request: JsonDataRequest
    ): h_2<b0_2<BaseResponse>>

    @PUT("Profile/two_step_verification")
    fun setTwoStepVerification(
            @Header("Expires-at") expires: String,
            @Header("Signature") signature: String,
            @Header("access_token") access_token: String,
            @Header("device_id") device_id: String,
            @Body request: JsonDataRequest
    ): h_2<b0_2<BaseResponse>>

    /**
     * Nothing in this interface ties changePhone to verifyChangedPhone, or changeEmail to
     * verifyChangedEmail, so any order between them is left to the callers.
     */
    @PUT("Profile/change_phone")
    fun changePhone(
            @Header("Expires-at") expires: String,
            @Header("Signature") signature: String,
            @Header("access_token") access_token: String,
            @Header("device_id") device_id: String,
            @Body request: JsonDataRequest
    ): h_2<b0_2<BaseResponse>>

    @GET("Profile/reward")
    fun getReward(
            @Header("Expires-at") expires: String,
            @Header("Signature") signature: String,
            @Header("access_token") access_token: String,
            @Header("device_id") device_id: String
    ): h_2<b0_2<BaseResponse>>

    @PUT("Profile/change_email")
    fun changeEmail(
            @Header("Expires-at") expires: String,
            @Header("Signature") signature: String,
            @Header("access_token") access_token: String,
            @Header("device_id") device_id: String,
            @Body jsonRequest: JsonDataRequest
    ): h_2<b0_2<BaseResponse>>
}
