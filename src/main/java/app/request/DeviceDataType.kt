/*
 * Empty subclass of te.a_2 that binds its type argument to DeviceData.
 */
package app.request

import com.google.gson.reflect.TypeToken
import com.obroren.daali.jsonPojo.profile.DeviceData

@Suppress("ClassName")
class DeviceDataType : te.a_2<DeviceData>() {
}
