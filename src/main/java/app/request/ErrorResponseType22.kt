/*
 * Type token capturing ErrorResponse, whose type can be passed to a parser.
 */
package app.request

import com.obroren.daali.jsonPojo.base.ErrorResponse
import reflect.TypeToken

class ErrorResponseType22: TypeToken<ErrorResponse>()
