/*
 * Another nullable ErrorResponse type descriptor, used for reading server error bodies.
 */
package app.request

import com.obroren.daali.jsonPojo.base.ErrorResponse
import token.TypeToken

internal class ReferErrorTypeToken : TypeToken<ErrorResponse?>()
