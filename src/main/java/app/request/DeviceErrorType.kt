package app.request

import com.obroren.daali.jsonPojo.base.ErrorResponse
import com.google.gson.reflect.TypeToken

/**
 * Type object used to decode the device list error body.
 */
class DeviceErrorType : TypeToken<ErrorResponse>(){
}
