/*
 * Gives DeviceDataCallback the ErrorResponse type for parsing error bodies with Gson.
 */
package app.request

import com.obroren.daali.jsonPojo.base.ErrorResponse
import te.TypeToken

class DeviceErrorType : TypeToken<ErrorResponse>(){
}
