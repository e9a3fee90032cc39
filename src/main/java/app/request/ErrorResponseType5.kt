/*
 * Type token capturing ErrorResponse for typed parsing of error bodies.
 */
package app.request

import com.obroren.daali.jsonPojo.base.ErrorResponse
import reflect.TypeToken

class ErrorResponseType5: TypeToken<ErrorResponse>()
