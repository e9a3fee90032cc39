/*
 * Binds a_2 to ErrorResponse as a named, concrete subclass of its own.
 */
package app.request

import com.obroren.daali.jsonPojo.base.ErrorResponse
import te.a_2

class ErrorResponseTypeB4
    : a_2<ErrorResponse>()
