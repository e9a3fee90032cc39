package com.obroren.daali.model

import com.google.gson.annotations.SerializedName

/**
 * All four fields are non-null with no defaults, so each must be supplied.
 */
data class DeviceModel(
    @SerializedName("device_type") val deviceType: String,
    @SerializedName("device_id") val deviceId: String,
    @SerializedName("device_name") val deviceName: String,
    @SerializedName("updated_date") val updatedDate: String
)
