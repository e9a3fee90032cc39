/*
 * A TypeToken subclass whose type argument is ErrorResponse and which adds no members.
 */
package app.request

import com.obroren.daali.jsonPojo.base.ErrorResponse
import te.TypeToken

class ErrorResponseTypeB3 : TypeToken<ErrorResponse>()
