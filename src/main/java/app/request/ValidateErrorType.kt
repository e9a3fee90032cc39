/*
 * Gson type token for parsing an error body into ErrorResponse.
 */
package app.request

import com.google.gson.reflect.TypeToken
import com.obroren.daali.jsonPojo.base.ErrorResponse

class ValidateErrorType : TypeToken<ErrorResponse>() {

}
