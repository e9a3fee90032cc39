package app.request

import com.obroren.daali.jsonPojo.profile.DeviceData

/**
 * Subclassing keeps DeviceData as a generic supertype argument despite erasure.
 */
@Suppress("ClassName")
class DeviceDataType : te.a_2<DeviceData>() {
}
