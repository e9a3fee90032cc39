/*
 * Bundles a reset key and a new password with the device id and type.
 */
package com.obroren.daali.jsonPojo.auth

import com.google.gson.annotations.SerializedName
import qe.b_2

/**
 * Only key uses Gson's SerializedName; the other properties use b_2.
 */
data class ResetPasswordRequest(
    @SerializedName("key")
    var key: String,
    @b_2("new_password")
    var new_password: String,
    @b_2("device_id")
    var `device_id`: String,
    @b_2("device_type")
    var `device_type`: String

)
