/*
 * Holds a user's profile, with each property tied to a JSON key by JsonFieldName. Most properties
 * are var and can change after construction, while saltEdgeLeadId, isTwoStepVerify and both
 * account counts are read-only.
 */
package com.obroren.daali.model

import json.JsonFieldName

 /**
  * Only phone and saltEdgeLeadId accept null; notification, accountCount and activeAccountCount
  * default to 0, and notification maps to the key notification_count.
  */
 data class ProfileModel constructor(
    @JsonFieldName("user_id")
    var userId: String,
    @JsonFieldName("name")
    var name: String,
    @JsonFieldName("email")
    var email: String,
    @JsonFieldName("address")
    var address: String,
    @JsonFieldName("city")
    var city: String,
    @JsonFieldName("phone")
    var phone: String?,
    @JsonFieldName("image")
    var image: String,
    @JsonFieldName("notification_count")
    var notification: Int=0,
    @JsonFieldName("email_verify")
    var emailVerify: String,
    @JsonFieldName("salt_edge_lead_id")
    val saltEdgeLeadId: String?,
    @JsonFieldName("is_two_step_verify")
    val isTwoStepVerify: Boolean,

    @JsonFieldName("account_count")
    val accountCount: Int = 0,
    @JsonFieldName("active_account_count")
    val activeAccountCount: Int = 0,
    @JsonFieldName("is_first_login")
    var isFirstLogin: Boolean,

)
