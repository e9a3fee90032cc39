package com.obroren.daali.model

import com.google.gson.annotations.SerializedName

 /**
  * Only phone and saltEdgeLeadId are nullable. The three counts default to 0 in the constructor.
  * emailVerify is a String, unlike the Boolean flags isTwoStepVerify and isFirstLogin.
  */
 data class ProfileModel constructor(
    @SerializedName("user_id")
    var userId: String,
    @SerializedName("name")
    var name: String,
    @SerializedName("email")
    var email: String,
    @SerializedName("address")
    var address: String,
    @SerializedName("city")
    var city: String,
    @SerializedName("phone")
    var phone: String?,
    @SerializedName("image")
    var image: String,
    @SerializedName("notification_count")
    var notification: Int=0,
    @SerializedName("email_verify")
    var emailVerify: String,
    @SerializedName("salt_edge_lead_id")
    val saltEdgeLeadId: String?,
    @SerializedName("is_two_step_verify")
    val isTwoStepVerify: Boolean,

    @SerializedName("account_count")
    val accountCount: Int = 0,
    @SerializedName("active_account_count")
    val activeAccountCount: Int = 0,
    @SerializedName("is_first_login")
    var isFirstLogin: Boolean,

)
