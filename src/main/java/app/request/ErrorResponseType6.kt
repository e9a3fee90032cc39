/*
 * A TypeToken subclass whose type argument is ErrorResponse, with no members of its own.
 */
package app.request

import com.obroren.daali.jsonPojo.base.ErrorResponse
import te.TypeToken

class ErrorResponseType6 : TypeToken<ErrorResponse>()
