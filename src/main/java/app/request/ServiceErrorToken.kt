/*
 * Subclasses a_2 with ErrorResponse as its type argument, adding no members.
 */
package app.request

import com.obroren.daali.jsonPojo.base.ErrorResponse
import te.a_2

class ServiceErrorToken : a_2<ErrorResponse>() {}
