/*
 * Describes one device by type, id, name and update date, all required non-null strings.
 */
package com.obroren.daali.model

import qe.b_2

data class DeviceModel(
    @b_2("device_type") val deviceType: String,
    @b_2("device_id") val deviceId: String,
    @b_2("device_name") val deviceName: String,
    @b_2("updated_date") val updatedDate: String
)
