/*
 * TypeToken subclass fixed to ErrorResponse; MessageResponseObserver2 uses it to parse error
 * bodies.
 */
package app.request

import com.obroren.daali.jsonPojo.base.ErrorResponse
import te.TypeToken

class ErrorResponseType1 : TypeToken<ErrorResponse>()
