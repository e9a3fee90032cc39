/*
 * A further te.a_2 subclass fixed to ErrorResponse, distinct in class identity from its siblings.
 */
package app.request

import com.google.gson.reflect.TypeToken
import com.obroren.daali.jsonPojo.base.ErrorResponse

class ErrorResponseCheckoutType : te.a_2<ErrorResponse>()
