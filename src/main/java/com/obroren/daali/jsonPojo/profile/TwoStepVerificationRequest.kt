package com.obroren.daali.jsonPojo.profile

import com.google.gson.annotations.SerializedName

/**
 * The enable flag is an Int, unlike the Boolean used in NoticeSettingRequest.
 */
data class TwoStepVerificationRequest(
    @SerializedName("enable")
    var isEnable: Int,
)
