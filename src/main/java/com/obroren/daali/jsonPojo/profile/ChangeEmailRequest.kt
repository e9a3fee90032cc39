package com.obroren.daali.jsonPojo.profile

import com.google.gson.annotations.SerializedName

/**
 * Carries only the new email, with no password, unlike ChangePhoneRequest.
 */
data class ChangeEmailRequest(
    @SerializedName("email")
    var email: String
)
