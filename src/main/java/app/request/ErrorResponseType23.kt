/*
 * TypeToken subclass fixed to ErrorResponse; BaseResponseObserver2 uses it to parse error bodies.
 */
package app.request

import com.obroren.daali.jsonPojo.base.ErrorResponse
import te.TypeToken

class ErrorResponseType23 : TypeToken<ErrorResponse>()
