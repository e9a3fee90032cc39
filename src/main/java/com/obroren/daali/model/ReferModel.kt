package com.obroren.daali.model

import com.google.gson.annotations.SerializedName

/**
 * referInfo is mutable and starts as null, so it can be set later. referPoint may also be null.
 */
data class ReferModel(
        @SerializedName("refer_point")
        val referPoint: ReferPointModel?,
        @SerializedName("refer_code")
        val referCode: String,
        @SerializedName("count")
        val count: ReferCountModel,
        @SerializedName("refer_info")
        var referInfo: ReferInfoModel? = null
)
