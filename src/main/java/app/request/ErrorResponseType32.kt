/*
 * Type token capturing ErrorResponse so error bodies can be read as that type.
 */
package app.request

import com.obroren.daali.jsonPojo.base.ErrorResponse
import reflect.TypeToken

class ErrorResponseType32: TypeToken<ErrorResponse>()
