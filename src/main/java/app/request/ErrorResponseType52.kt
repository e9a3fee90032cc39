/*
 * TypeToken subclass fixed to ErrorResponse, the shape of parsed error bodies.
 */
package app.request

import com.obroren.daali.jsonPojo.base.ErrorResponse
import te.TypeToken

class ErrorResponseType52 : TypeToken<ErrorResponse>()
