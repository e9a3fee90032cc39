/*
 * Wraps the list of device models found under the records key.
 */
package com.obroren.daali.jsonPojo.profile

import com.obroren.daali.model.DeviceModel
import qe.b_2

data class DeviceData(
    @b_2("records")
    val devices: List<DeviceModel>
)
