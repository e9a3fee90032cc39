/*
 * Gson type token for ErrorResponse, used by AuthService to read phone-number error bodies.
 */
package app.request

import com.google.gson.reflect.TypeToken
import com.obroren.daali.jsonPojo.base.ErrorResponse

class PhoneErrorType : TypeToken<ErrorResponse>()
