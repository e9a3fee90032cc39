/*
 * Type descriptor for a nullable ErrorResponse, the shape of server error bodies.
 */
package app.request

import com.obroren.daali.jsonPojo.base.ErrorResponse
import token.TypeToken

internal class CardErrorTypeToken : TypeToken<ErrorResponse?>()
