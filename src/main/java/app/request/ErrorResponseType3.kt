/*
 * Wraps ErrorResponse in a TypeToken subclass so the type is available for JSON parsing.
 */
package app.request

import com.obroren.daali.jsonPojo.base.ErrorResponse
import te.TypeToken

class ErrorResponseType3: TypeToken<ErrorResponse>() {
}
