/*
 * TypeToken subclass fixed to ErrorResponse, the shape used when parsing error bodies.
 */
package app.request

import com.obroren.daali.jsonPojo.base.ErrorResponse
import te.TypeToken

class ErrorBodyResponseType : TypeToken<ErrorResponse>()
