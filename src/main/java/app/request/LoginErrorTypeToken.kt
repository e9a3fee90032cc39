/*
 * Gives the nullable ErrorResponse type that MessageObserver passes to Gson for error bodies.
 */
package app.request

import com.obroren.daali.jsonPojo.base.ErrorResponse
import token.TypeToken

internal class LoginErrorTypeToken : TypeToken<ErrorResponse?>()
