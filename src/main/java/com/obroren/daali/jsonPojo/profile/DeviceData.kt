package com.obroren.daali.jsonPojo.profile

import com.obroren.daali.model.DeviceModel
import com.google.gson.annotations.SerializedName

/**
 * The devices property is filled from the records key.
 */
data class DeviceData(
    @SerializedName("records")
    val devices: List<DeviceModel>
)
