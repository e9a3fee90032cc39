package com.obroren.daali.model

import com.google.gson.annotations.SerializedName

/**
 * Every field has a default: signupDays 0, flags false, receivePoint "0". receiveStatus and
 * receivePoint also accept null.
 */
data class ReferInfoModel(
        @SerializedName("signup_days")
        val signupDays: Int = 0,
        @SerializedName("have_bank_link")
        val haveBankLink: Boolean = false,
        @SerializedName("delete_request")
        val deleteRequest: Boolean = false,
        @SerializedName("status")
        val status: Boolean = false,
        @SerializedName("receive_status")
        val receiveStatus: Boolean? = false,
        @SerializedName("receive_point")
        val receivePoint: String? = "0"
)
